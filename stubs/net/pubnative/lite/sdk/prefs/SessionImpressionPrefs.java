package net.pubnative.lite.sdk.prefs;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class SessionImpressionPrefs {
    public void nukePrefs() {
        Calls.record("SessionImpressionPrefs.nukePrefs", this);
    }
}
