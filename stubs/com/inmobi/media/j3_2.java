// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls; true keeps drawing.
package com.inmobi.media;

import stubs.Calls;

public class j3_2 {
    public static boolean a(j3_2 target) {
        Calls.record("j3_2.a", target);
        return true;
    }
}
