package net.pubnative.lite.sdk.utils;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the listener
 * interface that dispatch2.ListenerAdapter implements.
 */
public class HyBidAdvertisingId {
    public interface Listener {
        void onHyBidAdvertisingIdFinish(String string, Boolean bool);
    }
}
