package com.fyber.inneractive.sdk.util;

import java.util.Locale;

/**
 * Stand-in for the ad SDK's device helpers, not the vendor's code: h(), the device's country,
 * taken here from the default locale.
 */
public class n_2 {
    public static String h() {
        return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
    }
}
