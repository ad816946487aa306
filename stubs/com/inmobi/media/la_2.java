// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class la_2 {
    public static void a(la_2 validator, String url) {
        Calls.record("la_2.a", validator, url);
    }
}
