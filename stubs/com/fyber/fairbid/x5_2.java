// Stand-in for a FairBid mediation SDK internal, not the vendor's code: only the members the
// project calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid;

import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONObject;
import stubs.Calls;

public class x5_2 {
    public static void a(ScheduledExecutorService executor, JSONObject json, w6_2 target, int index) {
        Calls.record("x5_2.a", executor, json, target, index);
    }
}
