// Stand-in for a FairBid mediation SDK internal, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid;

import functions.Action;
import stubs.Calls;

public class qh_2 {
    public static void b(Action action) {
        Calls.record("qh_2.b", action);
    }
}
