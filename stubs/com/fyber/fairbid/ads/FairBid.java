package com.fyber.fairbid.ads;

import android.app.Activity;

import stubs.Calls;

/** Stand-in for the FairBid ad SDK, not its code: starting it only records the call. */
public final class FairBid {
    private FairBid() {
    }

    public static void start(String appId, Activity activity) {
        Calls.record("FairBid.start", appId, activity);
    }
}
