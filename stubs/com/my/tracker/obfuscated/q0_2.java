package com.my.tracker.obfuscated;

import java.util.List;

import stubs.Calls;

/**
 * Stand-in for a class of the myTracker SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class q0_2 {
    public void b(List list) {
        Calls.record("q0_2.b", this, list);
    }
}
