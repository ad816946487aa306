package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import stubs.Calls;

/**
 * Stand-in for a manager class of the Unity Ads SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class BiddingBaseManager {
    public static void b(BiddingBaseManager instance, String str) {
        Calls.record("BiddingBaseManager.b", instance, str);
    }

    public static void c(BiddingBaseManager instance, BiddingSignals signals) {
        Calls.record("BiddingBaseManager.c", instance, signals);
    }
}
