// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.sb_2;
import stubs.Calls;

public class e_2 {
    public static void u(e_2 target, sb_2 error) {
        Calls.record("e_2.u", target, error);
    }

    public static void q(e_2 target, byte[] data) {
        Calls.record("e_2.q", target, data);
    }

    public static void n(e_2 target, com.inmobi.ads.banner.a_2 ad) {
        Calls.record("e_2.n", target, ad);
    }

    public static void o(e_2 target, AdMetaInfo info) {
        Calls.record("e_2.o", target, info);
    }

    public static void m(e_2 target, String reason) {
        Calls.record("e_2.m", target, reason);
    }
}
