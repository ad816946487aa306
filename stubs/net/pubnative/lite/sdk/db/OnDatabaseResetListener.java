package net.pubnative.lite.sdk.db;

/**
 * Stand-in for a listener of the PubNative HyBid ad SDK, not the vendor's code: an interface that
 * dispatch2.ListenerAdapter implements, with the callback it overrides.
 */
public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
