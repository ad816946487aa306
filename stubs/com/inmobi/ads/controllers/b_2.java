// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.ads.controllers;

import android.widget.RelativeLayout;
import stubs.Calls;

public class b_2 {
    public static void a(b_2 view, RelativeLayout root) {
        Calls.record("b_2.a", view, root);
    }
}
