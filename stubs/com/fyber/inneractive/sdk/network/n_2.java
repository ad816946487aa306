package com.fyber.inneractive.sdk.network;

import java.util.Map;

/**
 * Stand-in for the ad SDK's network response, not the vendor's code: its headers (t) and its
 * body (e), the two members the response header parser calls.
 */
public interface n_2 {
    Map<String, String> t();

    CharSequence e();
}
