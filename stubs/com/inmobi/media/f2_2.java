// Stand-in for an InMobi ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.inmobi.media;

public class f2_2 {
    /** A type that is only held and passed on. */
    public static class b_2 {
    }
}
