package com.fyber.fairbid.ads.rewarded;

import com.fyber.fairbid.ads.AdListener;

/** Stand-in for FairBid's rewarded listener, not its code: the callbacks the app implements. */
public interface RewardedListener extends AdListener {
    void onCompletion(String placementId, boolean userRewarded);
}
