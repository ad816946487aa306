package net.pubnative.lite.sdk.models;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the listener
 * interface that dispatch2.ListenerAdapter implements.
 */
public class AdRequestFactory {
    public interface Callback {
        void onRequestCreated(AdRequest adRequest);
    }
}
