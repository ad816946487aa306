// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class q7 {
    public static void a(Object receiver, q7 table) {
        Calls.record("q7.a", receiver, table);
    }
}
