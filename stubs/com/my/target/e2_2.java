// Stand-in for a myTarget ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.my.target;

import android.content.Context;
import stubs.Calls;

public class e2_2 {
    public static void b(e2_2 manager, Context context) {
        Calls.record("e2_2.b", manager, context);
    }
}
