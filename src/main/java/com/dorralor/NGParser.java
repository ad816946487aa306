/*
 * Wraps NGConfig preferences behind named getters and setters, with on/off state kept as the
 * strings "0" and "1". It also offers two entry points that run a raw config through
 * NGConfigParser, one to store it and one only to test it. The disconnect_desc value written here
 * is the text NGNotes.showDisconnected displays.
 */
package com.dorralor;

import android.content.Context;

public class NGParser {

    /**
     * If importConfig throws, neither preference is written and false is returned after the stack
     * trace is printed; otherwise the imported result and the status are both stored.
     */
    public static boolean initConfig(Context ctx, String rawUrl, String notificationStatus) {
        try {
            NGConfigParser configParser = NGConfigParser.INSTANCE;
            String originalUrl = configParser.importConfig(rawUrl);
            NGConfig.setPrefs(ctx, "current_config", originalUrl);
            NGConfig.setPrefs(ctx, "notificationStatus", notificationStatus);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isValidConfig(String rawUrl) {
        try {
            NGConfigParser configParser = NGConfigParser.INSTANCE;
            String originalUrl = configParser.importConfig(rawUrl);
            // Valid means importConfig returned a non-empty string. An empty result gives false,
            // and a null result throws a NullPointerException that the catch turns into false.
            if (!originalUrl.equals("")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static String getSplashState(Context ctx) {
        // The flag getters default to "0" when the key was never set; the description getters
        // below default to the empty string.
        return NGConfig.getPrefs(ctx, "is_splash", "0");
    }

    public static void setSplashState(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "is_splash", value);
    }

    public static String getActivityState(Context ctx) {
        return NGConfig.getPrefs(ctx, "is_user_in_app", "0");
    }

    public static void setActivityState(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "is_user_in_app", value);
    }

    public static String getUserDC(Context ctx) {
        return NGConfig.getPrefs(ctx, "is_user_want_dc", "0");
    }

    public static void setUserDC(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "is_user_want_dc", value);
    }

    public static String getVpnState(Context ctx) {
        return NGConfig.getPrefs(ctx, "is_vpn_connected", "0");
    }

    /**
     * setVpnCNN and setVpnDNN write "1" and "0" to the key that getVpnState reads.
     */
    public static void setVpnCNN(Context ctx) {
        NGConfig.setPrefs(ctx, "is_vpn_connected", "1");
    }

    public static void setVpnDNN(Context ctx) {
        NGConfig.setPrefs(ctx, "is_vpn_connected", "0");
    }

    public static void setConfigCountry(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "country", value);
    }

    public static void setDisconnectedDesc(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "disconnect_desc", value);
    }

    public static void setConnectingDesc(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "connecting_desc", value);
    }

    public static String getConnectingDesc(Context ctx) {
        return NGConfig.getPrefs(ctx, "connecting_desc", "");
    }

    public static void setConnectedDesc(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "connected_desc", value);
    }

    public static String getConnectedDesc(Context ctx) {
        return NGConfig.getPrefs(ctx, "connected_desc", "");
    }

    public static void setConnectedToDesc(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "connected_to_desc", value);
    }

    public static String getConnectedToDesc(Context ctx) {
        return NGConfig.getPrefs(ctx, "connected_to_desc", "");
    }

    /**
     * Kept as text under checkPingInterval; "0" is returned when it was never set.
     */
    public static String getIntervalPingState(Context ctx) {
        return NGConfig.getPrefs(ctx, "checkPingInterval", "0");
    }

    public static void setIntervalPingState(Context ctx, String value) {
        NGConfig.setPrefs(ctx, "checkPingInterval", value);
    }
}
