// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class x0_2 {
    public static void b(f_2 image, String url) {
        Calls.record("x0_2.b", image, url);
    }
}
