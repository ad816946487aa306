package com.my.target;

import android.content.Context;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class p5_2 {
    public static void a(p5_2 instance, Context context) {
        Calls.record("p5_2.a", instance, context);
    }
}
