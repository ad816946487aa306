// Stand-in for a FairBid mediation SDK type, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid.mediation;

import functions.Action;
import stubs.Calls;

public class MediationManager {
    public static void b(Action action) {
        Calls.record("MediationManager.b", action);
    }
}
