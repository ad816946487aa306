// Stand-in for a PubNative SDK type, not the vendor's code: only the members the project calls,
// each recording its call and arguments in stubs.Calls; true keeps drawing.
package net.pubnative.lite.sdk.visibility;

import stubs.Calls;

public class VisibilityTracker {
    public static boolean a(VisibilityTracker target) {
        Calls.record("VisibilityTracker.a", target);
        return true;
    }
}
