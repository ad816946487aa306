// Stand-in for a FairBid mediation SDK type, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls; 0 keeps the order.
package com.fyber.fairbid.sdk.mediation.data;

import functions.Comparison;
import stubs.Calls;

public class AdapterStatusRepository {
    public static int a(Comparison comparison, Object first, Object second) {
        Calls.record("AdapterStatusRepository.a", comparison, first, second);
        return 0;
    }
}
