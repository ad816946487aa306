// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class bc_2 {
    public static void a(bc_2 store, Object entry) {
        Calls.record("bc_2.a", store, entry);
    }
}
