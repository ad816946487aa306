package com.my.target;

import android.content.Context;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: the callback interface that
 * dispatch2.BooleanCallback implements and the member dispatch2/ calls, recording its call in
 * stubs.Calls.
 */
public class m2_2 {
    public interface a_2 {
        void a(boolean z);
    }

    public static void a(m2_2 instance, Context context) {
        Calls.record("m2_2.a", instance, context);
    }
}
