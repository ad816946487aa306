package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class u6_2 {
    public static void a(u6_2 instance, boolean z) {
        Calls.record("u6_2.a", instance, z);
    }

    public static void c(u6_2 instance, boolean z) {
        Calls.record("u6_2.c", instance, z);
    }
}
