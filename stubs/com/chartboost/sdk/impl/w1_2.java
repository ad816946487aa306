// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import functions.ValueCallback;
import stubs.Calls;

public class w1_2 {
    public static void a(ValueCallback callback, Object value) {
        Calls.record("w1_2.a", callback, value);
    }
}
