// Stand-in for a FairBid mediation SDK internal, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid;

import functions.ValueCallback;
import stubs.Calls;

public class la_2 {
    public static void a(ValueCallback callback, Object value) {
        Calls.record("la_2.a", callback, value);
    }
}
