package com.fyber.fairbid.ads.interstitial;

import com.fyber.fairbid.ads.AdListener;

/** Stand-in for FairBid's interstitial listener, not its code: the callbacks the app implements. */
public interface InterstitialListener extends AdListener {
}
