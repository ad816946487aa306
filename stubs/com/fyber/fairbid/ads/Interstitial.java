package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

/** Stand-in for FairBid's interstitial ads, not its code (see Placements). */
public final class Interstitial {
    private static final Placements PLACEMENTS = new Placements("Interstitial");

    private Interstitial() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        PLACEMENTS.listener = listener;
    }

    public static void request(String placement) {
        PLACEMENTS.request(placement);
    }

    public static boolean isAvailable(String placement) {
        return PLACEMENTS.isAvailable(placement);
    }

    public static void show(String placement, Activity activity) {
        // Here onHide follows show at once; FairBid sends it when the user closes the ad.
        if (PLACEMENTS.show(placement)) {
            PLACEMENTS.hide(placement);
        }
    }

    /** For tests: whether requests are filled (the default) or answered unavailable. */
    public static void setFill(boolean fill) {
        PLACEMENTS.fill = fill;
    }
}
