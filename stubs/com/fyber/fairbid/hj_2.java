// Stand-in for a FairBid mediation SDK internal, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid;

import stubs.Calls;

public class hj_2 {
    public static void a(u1_2 first, hj_2 second, int index, String value) {
        Calls.record("hj_2.a", first, second, index, value);
    }
}
