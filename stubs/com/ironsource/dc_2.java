// Stand-in for an IronSource ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.ironsource;

import stubs.Calls;

public class dc_2 {
    public static void c(dc_2 download, String value) {
        Calls.record("dc_2.c", download, value);
    }
}
