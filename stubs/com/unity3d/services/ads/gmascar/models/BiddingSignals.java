package com.unity3d.services.ads.gmascar.models;

/**
 * Stand-in for a model class of the Unity Ads SDK, not the vendor's code: a type dispatch2/ only
 * passes on; it has no members here.
 */
public class BiddingSignals {
}
