// Stand-in for an InMobi ad SDK internal (a controller), not the vendor's code: only the members
// the project calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

import stubs.Calls;

public class z2_2 {
    public void a(z1_2 error) {
        Calls.record("z2_2.a", this, error);
    }
}
