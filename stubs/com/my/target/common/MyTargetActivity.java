package com.my.target.common;

import stubs.Calls;

/**
 * Stand-in for an activity class of the myTarget ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class MyTargetActivity {
    public void finish() {
        Calls.record("MyTargetActivity.finish", this);
    }
}
