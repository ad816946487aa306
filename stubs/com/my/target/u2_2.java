package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class u2_2 {
    public static void a(u2_2 instance) {
        Calls.record("u2_2.a", instance);
    }
}
