package com.my.target;

import android.view.View;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class b8_2 {
    public static void a(b8_2 instance, View view) {
        Calls.record("b8_2.a", instance, view);
    }

    public static void c(b8_2 instance, View view) {
        Calls.record("b8_2.c", instance, view);
    }
}
