// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import functions.Action;
import stubs.Calls;

public class db_2 {
    public static void b(Action action) {
        Calls.record("db_2.b", action);
    }

    public static void c(Action action) {
        Calls.record("db_2.c", action);
    }
}
