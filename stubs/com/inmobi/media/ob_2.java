// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import java.util.Map;
import stubs.Calls;

public class ob_2 {
    public static void b(String eventId, Map data) {
        Calls.record("ob_2.b", eventId, data);
    }
}
