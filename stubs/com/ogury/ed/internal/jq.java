package com.ogury.ed.internal;

import stubs.Calls;

/**
 * Stand-in for a class of the Ogury ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class jq {
    public static void c(String str, jq instance) {
        Calls.record("jq.c", str, instance);
    }
}
