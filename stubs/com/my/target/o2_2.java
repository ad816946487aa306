package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class o2_2 {
    public static void b(o2_2 instance, h3_2 data, float f, s2_2 response, m_2 result) {
        Calls.record("o2_2.b", instance, data, f, response, result);
    }
}
