// Stand-in for an IronSource ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.ironsource;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import stubs.Calls;

public class qb_2 {
    public static void b(qb_2 adapter, TestSuiteActivity activity) {
        Calls.record("qb_2.b", adapter, activity);
    }
}
