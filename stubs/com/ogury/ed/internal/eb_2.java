package com.ogury.ed.internal;

import stubs.Calls;

/**
 * Stand-in for a class of the Ogury ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class eb_2 {
    public static void b(eb_2 instance, nr state) {
        Calls.record("eb_2.b", instance, state);
    }
}
