package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

import stubs.Calls;

/**
 * Stand-in for an operation class of the Unity Ads SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class ShowOperationState {
    public static void a(ShowOperationState instance, UnityAds.UnityAdsShowCompletionState state) {
        Calls.record("ShowOperationState.a", instance, state);
    }

    public static void b(ShowOperationState instance, String str) {
        Calls.record("ShowOperationState.b", instance, str);
    }
}
