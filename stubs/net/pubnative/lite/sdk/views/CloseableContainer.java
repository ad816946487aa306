package net.pubnative.lite.sdk.views;

/**
 * Stand-in for a view class of the PubNative HyBid ad SDK, not the vendor's code: only the
 * listener interface that dispatch2.ListenerAdapter implements.
 */
public class CloseableContainer {
    public interface OnCloseListener {
        void onClose();
    }
}
