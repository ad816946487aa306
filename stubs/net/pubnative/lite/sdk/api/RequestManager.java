package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.AdRequest;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class RequestManager {
    public static void a(RequestManager instance, AdRequest adRequest) {
        Calls.record("RequestManager.a", instance, adRequest);
    }
}
