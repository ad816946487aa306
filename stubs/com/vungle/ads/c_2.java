package com.vungle.ads;

import android.view.View;

import stubs.Calls;

/**
 * Stand-in for an ad class of the Vungle ad SDK, not the vendor's code: only the member that
 * adcore.ImpressionTracker calls, recording its call in stubs.Calls.
 */
public class c_2 {
    public void onImpression(View view) {
        Calls.record("c_2.onImpression", this, view);
    }
}
