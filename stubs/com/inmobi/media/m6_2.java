// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import android.content.Context;
import stubs.Calls;

public class m6_2 {
    public static void a(m6_2 holder, Context context) {
        Calls.record("m6_2.a", holder, context);
    }
}
