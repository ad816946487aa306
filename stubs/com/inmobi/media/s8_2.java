// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class s8_2 {
    public static void a(i8_2 request, j8_2 callback) {
        Calls.record("s8_2.a", request, callback);
    }
}
