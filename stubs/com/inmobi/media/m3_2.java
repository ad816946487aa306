// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import stubs.Calls;

public class m3_2 {
    public static void a(WindowInsets insets, Context context) {
        Calls.record("m3_2.a", insets, context);
    }
}
