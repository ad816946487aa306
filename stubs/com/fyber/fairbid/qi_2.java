// Stand-in for a FairBid mediation SDK internal, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid;

import functions.Action;
import stubs.Calls;

public class qi_2 {
    public static void a(Action action) {
        Calls.record("qi_2.a", action);
    }
}
