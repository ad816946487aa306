/*
 * Holds the message codes and the mutable app-wide settings shared by the com.dorralor classes.
 * The string and icon fields start with fixed defaults and are rewritten by initV2Lib. That call
 * must therefore happen before code such as NGNotes reads the app name, package or icon.
 */
package com.dorralor;

import text.PackageNames;

public class NGConst {

    /**
     * The message codes are distinct ints grouped in separate ranges, so a new code must not reuse
     * any value listed here.
     */
    public static final int MSG_REGISTER_CLIENT = 0x1;
    public static final int MSG_UNREGISTER_CLIENT = 0x2;
    public static final int MSG_STATE_START = 0x3;
    public static final int MSG_STATE_STOP = 0x4;
    public static final int MSG_STATE_RESTART = 0x5;
    public static final int MSG_STATE_STOP_CYCLE = 0x6;


    public static final int MSG_STATE_RUNNING = 0xb;
    public static final int MSG_STATE_NOT_RUNNING = 0xc;

    public static final int MSG_STATE_START_SUCCESS = 0x1f;
    public static final int MSG_STATE_START_FAILURE = 0x20;
    public static final int MSG_STATE_TRY = 0x21;
    public static final int MSG_STATE_NO_DATA = 0x22;
    public static final int MSG_STATE_NO_DATA_SPLASH = 0x23;
    public static final int MSG_STATE_STOP_SUCCESS = 0x29;

    public static final int MSG_REGISTER_CLIENT_SPLASH = 0x33;
    public static final int MSG_STATE_RUNNING_SPLASH = 0x6f;

    public static final int MSG_STATE_SPLASH_CONNECTED = 0x3c;

    public static String BROADCAST_ACTION_SERVICE = "com.dorralor";
    public static String BROADCAST_ACTION_ACTIVITY = "com.dorralor";


    public static String APP_PACKAGE_NAME = "com.dorralor";
    public static String APP_NAME = "com.dorralor";
    public static int APP_ICON = 0;
    public static int APP_ICON_TRANSPARENT = 0;
    public static String DNS_AGENT = "1.1.1.1";
    public static String TAG_DIRECT = "direct";
    public static String TAG_BLOCKED = "block";
    public static String TAG_AGENT = "proxy";
    public static String PORT_LOCAL_DNS = "10853";

    public static String DIR_ASSETS = "assets";
    public static String BC_ACTION = "com_dorralor_bc";

    public static void initV2Lib(String appName, String pkgName, int appIcon, int appIconTransparent) {
        APP_PACKAGE_NAME = pkgName;
        APP_NAME = appName;
        APP_ICON = appIcon;
        APP_ICON_TRANSPARENT = appIconTransparent;

        // Dots become underscores: for pkgName "a.b", BC_ACTION becomes "a_b_v2ng" and
        // NGConfig.shareContext becomes "a_b".
        String rep = pkgName.replace(".", "_");
        BC_ACTION = rep.concat("_v2ng");
        NGConfig.shareContext = pkgName.replace(".", "_");

        // Both broadcast actions are derived from pkgName through PackageNames.suffixed and differ
        // only in their suffix.
        BROADCAST_ACTION_SERVICE = PackageNames.suffixed(pkgName, ".action.service");
        BROADCAST_ACTION_ACTIVITY = PackageNames.suffixed(pkgName, ".action.activity");
    }

}
