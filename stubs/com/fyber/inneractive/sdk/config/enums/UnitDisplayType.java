package com.fyber.inneractive.sdk.config.enums;

/**
 * Stand-in for the ad SDK's unit display types, not the vendor's code: the one type the response
 * header parser names, and fromValue, which throws IllegalArgumentException for a value it does not
 * know (null included).
 */
public enum UnitDisplayType {
    INTERSTITIAL;

    public static UnitDisplayType fromValue(String value) {
        for (UnitDisplayType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown unit display type: " + value);
    }
}
