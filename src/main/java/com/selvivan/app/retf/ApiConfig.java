package com.selvivan.app.retf;

import android.util.Base64;

import com.selvivan.app.R;
import com.selvivan.app.cfg.AppClass;

import java.nio.charset.StandardCharsets;

/**
 * Where the app's server answers and how its answers are read.
 */
public class ApiConfig {
    /** The two endpoints that serve the config (the splash asks both) and the ip lookup. */
    public enum ApiEndpoint {
        /**
         * The names are URL path segments: renaming a constant changes the URL it fetches.
         */
        first, second, ip
    }

    /** The base URL setting (R.string.api_base_url) followed by the endpoint's name. */
    public static String endpointUrl(ApiEndpoint endpoint) {
        // Example: base "…/api/" with first gives "…/api/first"; the base must end with "/".
        return AppClass.context.getString(R.string.api_base_url) + endpoint.name();
    }

    /** The config JSON from the "data" text of the server's envelope, which is its Base64. */
    public static String decodeResponse(String data) {
        // Malformed Base64 throws IllegalArgumentException; reloadDataNoRand catches it.
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
