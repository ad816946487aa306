// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class i7_2 {
    public static void a(i7_2 network, yc_2 callback) {
        Calls.record("i7_2.a", network, callback);
    }
}
