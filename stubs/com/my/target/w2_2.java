package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class w2_2 {
    public static void a(w2_2 instance, d5_2 data, float f, a3_2 response, m_2 result) {
        Calls.record("w2_2.a", instance, data, f, response, result);
    }
}
