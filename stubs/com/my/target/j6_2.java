package com.my.target;

import android.widget.ProgressBar;

import stubs.Calls;

/**
 * Stand-in for a class of the myTarget ad SDK, not the vendor's code: only the members dispatch2/
 * calls, each recording its call in stubs.Calls.
 */
public class j6_2 {
    public static void a(j6_2 instance, ProgressBar progress) {
        Calls.record("j6_2.a", instance, progress);
    }
}
