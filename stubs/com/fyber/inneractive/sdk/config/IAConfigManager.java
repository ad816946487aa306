package com.fyber.inneractive.sdk.config;

/**
 * Stand-in for the ad SDK's config manager, not the vendor's code: the shared instance M and the
 * one flag (x.e) that the response header parser clears.
 */
public class IAConfigManager {
    public static final IAConfigManager M = new IAConfigManager();

    public final Flags x = new Flags();

    public static class Flags {
        public boolean e;
    }
}
