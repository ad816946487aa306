// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.ads.controllers;

import com.inmobi.media.p7_2;
import stubs.Calls;

public class a_2$e {
    public static void a(p7_2 activity, a_2 ad) {
        Calls.record("a_2$e.a", activity, ad);
    }
}
