package net.pubnative.lite.sdk.viewability;

import android.app.Application;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class ViewabilityManager {
    public static void a(ViewabilityManager instance, Application application) {
        Calls.record("ViewabilityManager.a", instance, application);
    }
}
