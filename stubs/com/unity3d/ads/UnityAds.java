package com.unity3d.ads;

/**
 * Stand-in for the entry class of the Unity Ads SDK, not the vendor's code: only the nested type
 * dispatch2/ passes on; it has no members here.
 */
public class UnityAds {
    public static class UnityAdsShowCompletionState {
    }
}
