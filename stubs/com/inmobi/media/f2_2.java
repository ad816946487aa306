// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class f2_2 {
    public static void a(d2_2 pool, c5_2 ad) {
        Calls.record("f2_2.a", pool, ad);
    }

    /** A type that is only held and passed on. */
    public static class b_2 {
    }
}
