package com.fyber.inneractive.sdk.response;

/**
 * Reads an ad response into the response data that a b_2 carries.
 */
public interface j_2 {
    /**
     * Fills the ResponseData that the wrapper carries.
     */
    void a(b_2 responseWrapper);

    /** The response's body as text. */
    String a();
}
