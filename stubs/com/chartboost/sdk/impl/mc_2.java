// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls; true keeps drawing.
package com.chartboost.sdk.impl;

import stubs.Calls;

public class mc_2 {
    public static boolean f(mc_2 target) {
        Calls.record("mc_2.f", target);
        return true;
    }
}
