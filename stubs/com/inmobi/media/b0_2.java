// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import functions.Action;
import stubs.Calls;

public class b0_2 {
    public static void a(Action action) {
        Calls.record("b0_2.a", action);
    }

    public static void c(Action action) {
        Calls.record("b0_2.c", action);
    }
}
