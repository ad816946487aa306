package com.my.target;

import android.content.Context;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class ea_2 {
    public static void a(ea_2 instance, Context context) {
        Calls.record("ea_2.a", instance, context);
    }

    public static void b(ea_2 instance, String str) {
        Calls.record("ea_2.b", instance, str);
    }
}
