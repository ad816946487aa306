package net.pubnative.lite.sdk.mraid.nativefeature;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class MRAIDNativeFeatureProvider {
    public static void a(MRAIDNativeFeatureProvider instance, String resource) {
        Calls.record("MRAIDNativeFeatureProvider.a", instance, resource);
    }
}
