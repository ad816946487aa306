package net.pubnative.lite.sdk.vpaid;

/**
 * Stand-in for a listener of the PubNative HyBid ad SDK, not the vendor's code: an interface that
 * dispatch2.ListenerAdapter implements, with the callback it overrides.
 */
public interface CloseButtonListener {
    void onCloseButtonVisible();
}
