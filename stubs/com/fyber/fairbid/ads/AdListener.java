package com.fyber.fairbid.ads;

/** Stand-in for FairBid, not its code: the callbacks that interstitial and rewarded ads share. */
public interface AdListener {
    void onRequestStart(String placementId, String requestId);

    void onAvailable(String placementId);

    void onUnavailable(String placementId);

    void onShow(String placementId, ImpressionData impressionData);

    void onShowFailure(String placementId, ImpressionData impressionData);

    void onClick(String placementId);

    void onHide(String placementId);
}
