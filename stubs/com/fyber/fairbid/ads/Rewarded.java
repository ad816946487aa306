package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

/** Stand-in for FairBid's rewarded ads, not its code (see Placements); a shown ad completes. */
public final class Rewarded {
    private static final Placements PLACEMENTS = new Placements("Rewarded");
    private static RewardedListener rewardedListener;

    private Rewarded() {
    }

    public static void setRewardedListener(RewardedListener listener) {
        rewardedListener = listener;
        PLACEMENTS.listener = listener;
    }

    public static void request(String placement) {
        PLACEMENTS.request(placement);
    }

    public static boolean isAvailable(String placement) {
        return PLACEMENTS.isAvailable(placement);
    }

    public static void show(String placement, Activity activity) {
        // Here the reward comes at once; FairBid calls onCompletion when the ad ends.
        if (PLACEMENTS.show(placement)) {
            if (rewardedListener != null) {
                rewardedListener.onCompletion(placement, true);
            }
            PLACEMENTS.hide(placement);
        }
    }

    /** For tests: whether requests are filled (the default) or answered unavailable. */
    public static void setFill(boolean fill) {
        PLACEMENTS.fill = fill;
    }
}
