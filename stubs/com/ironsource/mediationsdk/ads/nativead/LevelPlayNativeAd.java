// Stand-in for an IronSource ad SDK type, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;
import stubs.Calls;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd ad, IronSourceError error) {
        Calls.record("LevelPlayNativeAd.b", ad, error);
    }
}
