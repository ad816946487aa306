// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import stubs.Calls;

public class m9_2 {
    public static void a(RewardedCallback callback, Rewarded rewarded) {
        Calls.record("m9_2.a", callback, rewarded);
    }

    public static void b(RewardedCallback callback, Rewarded rewarded) {
        Calls.record("m9_2.b", callback, rewarded);
    }

    public static void c(RewardedCallback callback, Rewarded rewarded) {
        Calls.record("m9_2.c", callback, rewarded);
    }
}
