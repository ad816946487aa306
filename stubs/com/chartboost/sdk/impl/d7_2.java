// Stand-in for a Chartboost ad SDK internal (its logger), not the vendor's code: only the members
// the project calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import stubs.Calls;

public class d7_2 {
    public static void a(String category, String message) {
        Calls.record("d7_2.a", category, message);
    }

    public static void b(String category, String message) {
        Calls.record("d7_2.b", category, message);
    }
}
