package com.dorralor;

import android.content.Context;
import android.content.SharedPreferences;

public class NGConfig {

    /** The name of the library's own preferences; NGConst.initV2Lib sets it from the package. */
    public static String shareContext = "com_dorralor";

    /**
     * The file name is read on each call, so it must be set before the first read or write.
     */
    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(shareContext, Context.MODE_PRIVATE);
    }

    public static String getPrefs(Context ctx, String key, String defaultValue) {
        return prefs(ctx).getString(key, defaultValue);
    }

    public static void setPrefs(Context ctx, String key, String value) {
        // apply() writes in the background; a getPrefs right after already sees the value.
        prefs(ctx).edit().putString(key, value).apply();
    }
}
