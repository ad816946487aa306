// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import stubs.Calls;

public class a7_2 {
    public static void a(InterstitialCallback callback, Interstitial interstitial) {
        Calls.record("a7_2.a", callback, interstitial);
    }

    public static void b(InterstitialCallback callback, Interstitial interstitial) {
        Calls.record("a7_2.b", callback, interstitial);
    }

    public static void c(InterstitialCallback callback, Interstitial interstitial) {
        Calls.record("a7_2.c", callback, interstitial);
    }
}
