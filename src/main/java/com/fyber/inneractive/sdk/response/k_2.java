/*
 * Reads the headers of an ad response from a map supplied by the wrapped object and copies them
 * into fields of the response wrapper's a object and into a new ImpressionData. Numbers are parsed
 * with defaults, so a missing or malformed timeout, display type or duration does not stop the
 * pass. The single-key helper lowercases each key before lookup and logs every value, so the map
 * must hold lowercase keys. a(b_2) runs the whole pass in one call, and a() returns the string
 * form of the wrapped object's e() result.
 */
package com.fyber.inneractive.sdk.response;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.network.m_2;
import com.fyber.inneractive.sdk.network.n_2;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.u_2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class k_2 implements j_2 {

    public final n_2 a;

    /**
     * Keeps the object whose t() map and e() value the two interface methods read.
     */
    public k_2(n_2 networkResponse) {
        this.a = networkResponse;
    }

    /**
     * Lowercases the constant's key before lookup, so an entry stored as "x-foo" matches while
     * "X-Foo" would return null; a missing header is still logged, with a null value.
     */
    public final String a(Map<String, String> map, m_2 header) {
        String headerKey = header.key.toLowerCase();
        String headerValue = map.get(headerKey);
        IAlog.d("%s%s extracted from response header: %s", IAlog.a(this), headerKey, headerValue);
        IAlog.a(1, null, "%s %s : %s", new Object[]{"RESPONSE_HEADER", headerKey, headerValue});
        return headerValue;
    }

    @Override
    public void a(b_2 responseWrapper) {
        // Both flags are cleared before any header is read, so each call starts from false
        // whatever the headers hold.
        responseWrapper.a.B = false;
        IAConfigManager.M.x.e = false;
        ImpressionData impressionData = new ImpressionData();

        Map<String, String> map;
        map = this.a.t();

        String returnedAdType = a(map, m_2.RETURNED_AD_TYPE);
        String errorCode = a(map, m_2.ERROR_CODE);
        String sessionId = a(map, m_2.SESSION_ID);
        String cid = a(map, m_2.CONTENT_ID);
        String pubId = a(map, m_2.PUBLISHER_ID);
        String width = a(map, m_2.WIDTH);
        String height = a(map, m_2.HEIGHT);
        String sdkImpressionUrl = a(map, m_2.SDK_IMPRESSION_URL);
        String sdkClickUrl = a(map, m_2.SDK_CLICK_URL);
        String timeout = a(map, m_2.AD_TIMEOUT);
        String adCompletionUrl = a(map, m_2.AD_COMPLETION_URL);
        responseWrapper.b_5 = a(map, m_2.AD_UNIT_ID);
        String adUnitType = a(map, m_2.AD_UNIT_TYPE);
        String adUnitDisplayType = a(map, m_2.AD_UNIT_DISPLAY_TYPE);
        String adNetwork = a(map, m_2.AD_NETWORK);
        String adNetworkId = a(map, m_2.AD_NETWORK_ID);
        String creativeId = a(map, m_2.CREATIVE_ID);
        String adDomain = a(map, m_2.AD_DOMAIN);
        String appBundle = a(map, m_2.APP_BUNDLE);
        String campaignId = a(map, m_2.CAMPAIGN_ID);
        String cpmValue = a(map, m_2.CPM_VALUE);
        String cpmCurrency = a(map, m_2.CPM_CURRENCY);
        impressionData.setCpmValue(cpmValue);
        impressionData.setCurrency(cpmCurrency);
        // mrc
        String bannerMrcPercent = a(map, m_2.BANNER_MRC_PERCENT);
        String bannerMrcDuration = a(map, m_2.BANNER_MRC_DURATION);
        String bannerMrcImpressionUrl = a(map, m_2.BANNER_MRC_IMPRESSION_URL);

        String interstitialSkipMode = a(map, m_2.INTERSTITIAL_SKIP_MODE);

        //ignite
        String igniteInstallUrl = a(map, m_2.IGNITE_INSTALL_URL);
        String igniteMode = a(map, m_2.IGNITE_MODE);

        String appBundleLauncher = a(map, m_2.APP_BUNDLE_LAUNCHER);

        //brand bidder
        String showBbEndcard = a(map, m_2.BRAND_BIDDER_SHOW_ENDCARD);
        String bbCta = a(map, m_2.BRAND_BIDDER_CTA_TEXT);

        // Mraid Video
        String isMraidVideo = a(map, m_2.MRAID_VIDEO_SIGNAL);

        // The raw header map is kept on the wrapper only when b() returns true.
        if (responseWrapper.b()) {
            responseWrapper.a.p = map;
        }

        // Twenty minutes is the default; a missing header reaches parseLong as null and throws
        // NumberFormatException, as does text such as "abc", and both keep 20, while "5" gives 5.
        long timeOutInMinutes = 20;
        try {
            timeOutInMinutes = Long.parseLong(timeout);
        } catch (NumberFormatException ignore) {
        }
        responseWrapper.a.b = timeOutInMinutes;
        // Expiry is c plus the timeout in milliseconds; with c = 1000 and b = 20 it is 1000 +
        // 1,200,000 = 1,201,000.
        responseWrapper.a.a = responseWrapper.a.c + TimeUnit.MINUTES.toMillis(responseWrapper.a.b);

        impressionData.setImpressionId(sessionId);
        impressionData.setDemandSource(adNetwork);
        responseWrapper.a.d = cid;
        responseWrapper.a.y = appBundle;
        // demand id
        if (!TextUtils.isEmpty(adNetworkId)) {
            impressionData.setDemandId(Long.valueOf(adNetworkId));
        }

        // Ad type, width and height are set only from non-empty headers, so absent ones keep
        // whatever the fields already held.
        if (!TextUtils.isEmpty(returnedAdType)) {
            responseWrapper.a.g = Integer.valueOf(returnedAdType);
        }

        if (!TextUtils.isEmpty(width)) {
            responseWrapper.a.e = Integer.valueOf(width);
        }

        if (!TextUtils.isEmpty(height)) {
            responseWrapper.a.f = Integer.valueOf(height);
        }

        responseWrapper.a.k = sdkImpressionUrl;
        responseWrapper.a.l = sdkClickUrl;
        responseWrapper.a.o = adCompletionUrl;
        responseWrapper.a.m = responseWrapper.b_5;
        try {
            // When fromValue throws IllegalArgumentException, the display type becomes
            // INTERSTITIAL.
            responseWrapper.a.n = UnitDisplayType.fromValue(adUnitDisplayType);
        } catch (IllegalArgumentException ignore) {
            responseWrapper.a.n = UnitDisplayType.INTERSTITIAL;
        }
        if (!TextUtils.isEmpty(creativeId)) {
            impressionData.setCreativeId(creativeId);
        }

        if (!TextUtils.isEmpty(adDomain)) {
            impressionData.setAdvertiserDomain(adDomain);
        }

        if (!TextUtils.isEmpty(campaignId)) {
            impressionData.setCampaignId(campaignId);
        }
        // The country comes from a device helper, not from a response header.
        String currentSimCountryIso = com.fyber.inneractive.sdk.util.n_2.h();
        impressionData.setCountry(currentSimCountryIso);

        responseWrapper.a.r = impressionData;

        responseWrapper.a.t = u_2.a(bannerMrcPercent, 0);

        // -1 stands for no duration: a missing, empty or unparsable header keeps it, while "2.5"
        // gives 2.5.
        float mrcDuration = -1f;
        try {
            if (!TextUtils.isEmpty(bannerMrcDuration)) {
                mrcDuration = Float.parseFloat(bannerMrcDuration);
            }
        } catch (NumberFormatException e) {
        }
        responseWrapper.a.u = mrcDuration;
        responseWrapper.a.v = bannerMrcImpressionUrl;
        responseWrapper.a.w = u_2.a(interstitialSkipMode, -1);

        // The ignite, launcher and brand-bidder fields change only for non-empty headers, so
        // earlier values survive when a header is absent.
        if (!TextUtils.isEmpty(igniteInstallUrl)) {
            responseWrapper.a.E = igniteInstallUrl;
        }
        if (!TextUtils.isEmpty(igniteMode)) {
            responseWrapper.a.a(com.fyber.inneractive.sdk.ignite.k_2.a(igniteMode));
        }

        if (!TextUtils.isEmpty(appBundleLauncher)) {
            responseWrapper.a.G = appBundleLauncher;
        }

        if (!TextUtils.isEmpty(showBbEndcard)) {
            responseWrapper.a.C = showBbEndcard;
        }
        if (!TextUtils.isEmpty(bbCta)) {
            responseWrapper.a.D = bbCta;
        }

        // True for "1" or any casing of "true"; null, "0" or "yes" give false.
        responseWrapper.a.H =
                "1".equals(isMraidVideo) || Boolean.parseBoolean(isMraidVideo);
    }

    @Override
    public String a() {
        return a.e().toString();
    }
}
