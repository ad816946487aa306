package net.pubnative.lite.sdk;

import android.app.Application;

import stubs.Calls;

/**
 * Stand-in for the entry class of the PubNative HyBid ad SDK, not the vendor's code: only the
 * members dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class HyBid {
    public static void b(Application application) {
        Calls.record("HyBid.b", application);
    }
}
