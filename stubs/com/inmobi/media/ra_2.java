// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class ra_2 {
    public static void a(ra_2 reachability, ta_2 callback) {
        Calls.record("ra_2.a", reachability, callback);
    }
}
