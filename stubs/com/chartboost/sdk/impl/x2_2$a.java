// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls; 0 keeps the order.
package com.chartboost.sdk.impl;

import functions.Comparison;
import stubs.Calls;

public class x2_2$a {
    public static int a(Comparison comparison, Object first, Object second) {
        Calls.record("x2_2$a.a", comparison, first, second);
        return 0;
    }
}
