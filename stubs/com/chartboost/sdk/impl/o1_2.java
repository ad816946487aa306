// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import stubs.Calls;

public class o1_2 {
    public static void a(BannerCallback callback, Banner banner) {
        Calls.record("o1_2.a", callback, banner);
    }

    public static void b(BannerCallback callback, Banner banner) {
        Calls.record("o1_2.b", callback, banner);
    }

    public static void c(BannerCallback callback, Banner banner) {
        Calls.record("o1_2.c", callback, banner);
    }

    public static void d(BannerCallback callback, Banner banner) {
        Calls.record("o1_2.d", callback, banner);
    }

    public static void e(BannerCallback callback, Banner banner) {
        Calls.record("o1_2.e", callback, banner);
    }
}
