// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.ads.controllers;

import android.content.Context;
import com.inmobi.media.sb_2;
import org.json.JSONObject;
import stubs.Calls;

public class a_2 {
    public static void a(a_2 ad, JSONObject json) {
        Calls.record("a_2.a", ad, json);
    }

    public static void a(a_2 ad, sb_2 value) {
        Calls.record("a_2.a", ad, value);
    }

    public static void a(Context context, a_2 ad) {
        Calls.record("a_2.a", context, ad);
    }
}
