package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class u5_2 {
    public static class d_2 {
        public static void a(d_2 instance, String str) {
            Calls.record("u5_2.d_2.a", instance, str);
        }
    }

    public static class e_2 {
        public void a() {
            Calls.record("u5_2.e_2.a", this);
        }
    }
}
