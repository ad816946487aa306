package com.fyber.inneractive.sdk.ignite;

/**
 * Stand-in for the ad SDK's ignite mode, not the vendor's code: a(value), the mode a response
 * header names.
 */
public class k_2 {
    public static k_2 a(String value) {
        return new k_2();
    }
}
