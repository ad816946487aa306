package com.my.target;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: the listener interface that
 * dispatch2.ListenerAdapter implements and the member it calls, recording its call in stubs.Calls.
 */
public class w5_2 {
    public static class b_2 {
        public interface a_2 {
            void a();
        }
    }

    public static void g(w5_2 instance) {
        Calls.record("w5_2.g", instance);
    }
}
