package com.fyber.inneractive.sdk.response;

/**
 * Carries the response data that a j_2 fills, and the ad unit id the response names.
 */
public class b_2 {
    public final ResponseData a;
    /**
     * Set after construction, once the response names the ad unit.
     */
    public String b_5;
    private final boolean keepHeaders;

    /**
     * keepHeaders is fixed here; b() reports it for the whole life of the wrapper.
     */
    public b_2(ResponseData responseData, boolean keepHeaders) {
        this.a = responseData;
        this.keepHeaders = keepHeaders;
    }

    /** Whether the whole header map is kept on the response data. */
    public boolean b() {
        return keepHeaders;
    }
}
