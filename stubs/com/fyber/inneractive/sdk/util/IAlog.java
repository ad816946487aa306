package com.fyber.inneractive.sdk.util;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger, not the vendor's code: the members the response header parser
 * calls, writing to android.util.Log.
 */
public class IAlog {
    public static void d(String format, Object... args) {
        Log.d("IAlog", String.format(format, args));
    }

    /** The prefix a log line starts with for the given object: its class name. */
    public static String a(Object object) {
        return object.getClass().getSimpleName() + ": ";
    }

    public static void a(int level, Throwable throwable, String format, Object... args) {
        Log.d("IAlog", String.format(format, args), throwable);
    }
}
