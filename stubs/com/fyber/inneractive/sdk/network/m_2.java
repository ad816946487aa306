package com.fyber.inneractive.sdk.network;

/**
 * Stand-in for the ad SDK's response header names, not the vendor's code: the headers the response
 * header parser reads. The keys are made here from the constant names ("X-AD-TIMEOUT"), not taken
 * from the vendor.
 */
public enum m_2 {
    RETURNED_AD_TYPE, ERROR_CODE, SESSION_ID, CONTENT_ID, PUBLISHER_ID, WIDTH, HEIGHT,
    SDK_IMPRESSION_URL, SDK_CLICK_URL, AD_TIMEOUT, AD_COMPLETION_URL, AD_UNIT_ID, AD_UNIT_TYPE,
    AD_UNIT_DISPLAY_TYPE, AD_NETWORK, AD_NETWORK_ID, CREATIVE_ID, AD_DOMAIN, APP_BUNDLE, CAMPAIGN_ID,
    CPM_VALUE, CPM_CURRENCY, BANNER_MRC_PERCENT, BANNER_MRC_DURATION, BANNER_MRC_IMPRESSION_URL,
    INTERSTITIAL_SKIP_MODE, IGNITE_INSTALL_URL, IGNITE_MODE, APP_BUNDLE_LAUNCHER,
    BRAND_BIDDER_SHOW_ENDCARD, BRAND_BIDDER_CTA_TEXT, MRAID_VIDEO_SIGNAL;

    public final String key = "X-" + name().replace('_', '-');
}
