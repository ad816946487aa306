// Stand-in for a FairBid mediation SDK internal, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid.common.concurrency;

import functions.Action;
import stubs.Calls;

public class a_2 {
    public static void a(Action action) {
        Calls.record("a_2.a", action);
    }
}
