package com.my.target;

import java.util.Map;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class k1_2 {
    public static void b(k1_2 instance, Map metadata) {
        Calls.record("k1_2.b", instance, metadata);
    }
}
