package com.fyber.inneractive.sdk.util;

/**
 * Stand-in for the ad SDK's parsing helpers, not the vendor's code: a(text, default), the text as
 * a whole number, or the default when it is missing or not one.
 */
public class u_2 {
    public static int a(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
