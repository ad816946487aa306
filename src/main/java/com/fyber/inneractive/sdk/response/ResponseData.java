package com.fyber.inneractive.sdk.response;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.Map;

/**
 * What an ad response's headers say about the ad, as k_2 writes it.
 */
public class ResponseData {
    /** When the response came and when it expires, in milliseconds. */
    public final long c = System.currentTimeMillis();
    /**
     * c is fixed when this object is built, so it marks creation, not when the headers were read.
     */
    public long a;
    /** How long the ad stays valid, in minutes. */
    public long b;
    /** Content id. */
    public String d;
    /** Width, height and the returned ad type. */
    public int e, f, g;
    /** Impression, click, ad unit and completion URLs/ids. */
    public String k, l, m, o;
    public UnitDisplayType n;
    /** The whole header map, kept only when the b_2 asks for it. */
    public Map<String, String> p;
    public ImpressionData r;
    /** MRC percent, duration (-1 for none) and impression URL; interstitial skip mode. */
    public int t;
    public float u;
    public String v;
    public int w;
    /** App bundle. */
    public String y;
    public boolean B;
    /** Brand bidder endcard and CTA text, ignite install URL, app bundle launcher. */
    public String C, D, E, G;
    /**
     * Written only through a(k_2) here; null until then.
     */
    public com.fyber.inneractive.sdk.ignite.k_2 F;
    /** Whether the ad is an MRAID video. */
    public boolean H;

    /**
     * Replaces any earlier value; every other field is written directly.
     */
    public void a(com.fyber.inneractive.sdk.ignite.k_2 igniteMode) {
        this.F = igniteMode;
    }
}
