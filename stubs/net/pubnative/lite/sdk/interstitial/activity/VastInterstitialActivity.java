package net.pubnative.lite.sdk.interstitial.activity;

import stubs.Calls;

/**
 * Stand-in for an activity class of the PubNative HyBid ad SDK, not the vendor's code: only the
 * members dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class VastInterstitialActivity {
    public static void c(VastInterstitialActivity instance) {
        Calls.record("VastInterstitialActivity.c", instance);
    }
}
