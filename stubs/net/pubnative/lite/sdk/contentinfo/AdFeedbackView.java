package net.pubnative.lite.sdk.contentinfo;

import stubs.Calls;

/**
 * Stand-in for a view class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class AdFeedbackView {
    public static void a(AdFeedbackView instance) {
        Calls.record("AdFeedbackView.a", instance);
    }
}
