// Stand-in for an InMobi ad SDK type, not the vendor's code: only the members the project calls,
// each recording its call and arguments in stubs.Calls.
package com.inmobi.sdk;

import stubs.Calls;

public class InMobiSdk {
    public static void c(SdkInitializationListener listener, String error) {
        Calls.record("InMobiSdk.c", listener, error);
    }
}
