// Stand-in for an InMobi ad SDK type, not the vendor's code: only the members the project calls,
// each recording its call and arguments in stubs.Calls.
package com.inmobi.ads;

import banner.BannerAd;
import stubs.Calls;

public class InMobiBanner {
    public static void a(InMobiBanner banner, BannerAd ad) {
        Calls.record("InMobiBanner.a", banner, ad);
    }
}
