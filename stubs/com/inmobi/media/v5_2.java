// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class v5_2 {
    public static void a(v5_2 manager, o8_2 settings) {
        Calls.record("v5_2.a", manager, settings);
    }
}
