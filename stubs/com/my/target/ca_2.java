package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a logging class of the myTarget ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class ca_2 {
    public static void a(String message) {
        Calls.record("ca_2.a", message);
    }
}
