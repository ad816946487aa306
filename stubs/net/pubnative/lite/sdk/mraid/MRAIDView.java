package net.pubnative.lite.sdk.mraid;

/**
 * Stand-in for a view class of the PubNative HyBid ad SDK, not the vendor's code: only the
 * listener interface that dispatch2.ListenerAdapter implements.
 */
public class MRAIDView {
    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }
}
