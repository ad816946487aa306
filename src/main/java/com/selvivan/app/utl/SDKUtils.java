/*
 * Holds the ad placement names and load flags the screens share, starts the ad SDK at most once
 * while AppKeys.sdkInitialized stays set, and answers whether the config allows each ad kind.
 */
package com.selvivan.app.utl;

import android.content.Context;

import com.fyber.fairbid.ads.FairBid;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.mdl.Dt;

/** The ad placements, their load flags, and which ads the config's Dt allows. */
public class SDKUtils {

    public static String place_bc = "place_bc";
    public static String place_ac = "place_ac";
    public static String place_dc = "place_dc";
    public static String place_reward = "place_reward";

    /**
     * Passed unchanged to FairBid.start, so it must be assigned before initSDK runs.
     */
    public static String appId_dt = "";

    public static boolean isBcLoaded_dt = false;
    public static boolean isAcLoaded_dt = false;
    public static boolean isDcLoaded_dt = false;
    public static boolean isBcLoaded_appodeal = false;
    public static boolean isReportFullShown = false;
    public static boolean isMainNativeShown = false;

    /** Starts the ad SDK once per launch; the splash clears AppKeys.sdkInitialized. */
    public static void initSDK() {
        // The flag lives in preferences, so it survives a restart until the splash clears it.
        if (AppConfig.getInt(AppKeys.sdkInitialized, 0) == 0) {
            AppConfig.putInt(AppKeys.sdkInitialized, 1);
            // Uses AppConfig.activity, which a screen must have set first.
            FairBid.start(appId_dt, AppConfig.activity);
        }
    }

    private static Dt dt(Context ctx) {
        // getData rebuilds the config from the cached response if none is loaded yet.
        return AppConfig.getData(ctx).getDt();
    }

    public static boolean dtBc(Context ctx) {
        // An ad kind is allowed only when both the overall Dt switch and its own switch are on.
        return dt(ctx).getStatus() && dt(ctx).getBcStatus();
    }

    public static boolean dtAc(Context ctx) {
        return dt(ctx).getStatus() && dt(ctx).getAcStatus();
    }

    public static boolean dtDc(Context ctx) {
        return dt(ctx).getStatus() && dt(ctx).getDcStatus();
    }

    public static boolean dtRewarded(Context ctx) {
        return dt(ctx).getStatus() && dt(ctx).getRewardedStatus();
    }
}
