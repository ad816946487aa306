// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class t1_2 {
    public static void a(t1_2 provider, u1_2 location) {
        Calls.record("t1_2.a", provider, location);
    }
}
