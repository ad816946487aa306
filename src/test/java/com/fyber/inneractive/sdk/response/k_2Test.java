/*
 * Tests that k_2 copies response headers into a ResponseData. parse wraps the data in a b_2,
 * passing the keep-headers flag, and gives k_2 an n_2 whose t() returns this test's header map and
 * whose e() returns an empty body. Calls records what the stubs were called with, and recorded
 * returns the first argument of the last matching call. setUp clears Calls so recordings from
 * earlier tests cannot satisfy these assertions.
 */
package com.fyber.inneractive.sdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.network.m_2;
import com.fyber.inneractive.sdk.network.n_2;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class k_2Test {
    /**
     * The map is shared by every parse in a test until cleared; parse hands this same instance to
     * k_2.
     */
    private final Map<String, String> headers = new HashMap<>();

    @Before
    public void setUp() {
        Calls.clear();
    }

    private void header(m_2 name, String value) {
        // Keys are stored under the lower-cased form of each m_2 key.
        headers.put(name.key.toLowerCase(), value);
    }

    private b_2 parse(ResponseData data, boolean keepHeaders) {
        b_2 wrapper = new b_2(data, keepHeaders);
        new k_2(new n_2() {
            @Override
            public Map<String, String> t() {
                return headers;
            }

            @Override
            public CharSequence e() {
                return "";
            }
        }).a(wrapper);
        return wrapper;
    }

    /**
     * Scans all recorded calls and keeps the last match, so a later call overrides an earlier one;
     * null means the call never happened, which the defaults test relies on.
     */
    private static Object recorded(String name) {
        Object value = null;
        for (Calls.Call call : Calls.all()) {
            if (call.name.equals(name)) {
                value = call.args.get(0);
            }
        }
        return value;
    }

    @Test
    public void readsFullHeaderSet() {
        header(m_2.RETURNED_AD_TYPE, "2");
        header(m_2.SESSION_ID, "session");
        header(m_2.CONTENT_ID, "cid");
        header(m_2.WIDTH, "320");
        header(m_2.HEIGHT, "50");
        header(m_2.SDK_IMPRESSION_URL, "http://127.0.0.1/imp");
        header(m_2.AD_TIMEOUT, "5");
        header(m_2.AD_UNIT_ID, "unit");
        header(m_2.AD_UNIT_DISPLAY_TYPE, "interstitial");
        header(m_2.AD_NETWORK, "network");
        header(m_2.AD_NETWORK_ID, "42");
        header(m_2.CREATIVE_ID, "creative");
        header(m_2.APP_BUNDLE, "bundle");
        header(m_2.CPM_VALUE, "1.5");
        header(m_2.CPM_CURRENCY, "USD");
        header(m_2.BANNER_MRC_PERCENT, "50");
        header(m_2.BANNER_MRC_DURATION, "1.5");
        header(m_2.INTERSTITIAL_SKIP_MODE, "3");
        header(m_2.IGNITE_MODE, "single");
        header(m_2.BRAND_BIDDER_CTA_TEXT, "Install");
        header(m_2.MRAID_VIDEO_SIGNAL, "TRUE");
        // Both flags start true so the assertions at 273 and 274 show that parsing clears them.
        IAConfigManager.M.x.e = true;
        ResponseData data = new ResponseData();
        data.B = true;

        b_2 wrapper = parse(data, true);

        assertFalse(data.B);
        assertFalse(IAConfigManager.M.x.e);
        // With keepHeaders true, the data holds the very map instance given to k_2.
        assertSame(headers, data.p);
        assertEquals(5, data.b);
        // AD_TIMEOUT "5" gives b = 5 and a = c + 5 minutes, that is c + 300000 ms.
        assertEquals(data.c + TimeUnit.MINUTES.toMillis(5), data.a);
        assertEquals("cid", data.d);
        assertEquals("bundle", data.y);
        assertEquals(2, data.g);
        assertEquals(320, data.e);
        assertEquals(50, data.f);
        assertEquals("http://127.0.0.1/imp", data.k);
        assertEquals("unit", wrapper.b_5);
        assertEquals("unit", data.m);
        assertEquals(UnitDisplayType.INTERSTITIAL, data.n);
        assertEquals(50, data.t);
        assertEquals(1.5f, data.u, 0f);
        assertEquals(3, data.w);
        assertNotNull(data.F);
        assertEquals("Install", data.D);
        assertTrue(data.H);
        assertEquals("session", recorded("ImpressionData.setImpressionId"));
        assertEquals("network", recorded("ImpressionData.setDemandSource"));
        // The network id header "42" is recorded as the long 42L, while the CPM value stays the
        // string "1.5".
        assertEquals(42L, recorded("ImpressionData.setDemandId"));
        assertEquals("creative", recorded("ImpressionData.setCreativeId"));
        assertEquals("1.5", recorded("ImpressionData.setCpmValue"));
        assertEquals("USD", recorded("ImpressionData.setCurrency"));
    }

    @Test
    public void missingOrMalformedValuesGiveDefaults() {
        // Each value here is unparsable or not recognised, to check the defaults that replace it.
        header(m_2.AD_TIMEOUT, "soon");
        header(m_2.AD_UNIT_DISPLAY_TYPE, "popup");
        header(m_2.BANNER_MRC_PERCENT, "half");
        header(m_2.BANNER_MRC_DURATION, "long");
        header(m_2.INTERSTITIAL_SKIP_MODE, "x");
        header(m_2.MRAID_VIDEO_SIGNAL, "yes");
        ResponseData data = new ResponseData();
        // An ignite value and a CTA text are set beforehand; with no IGNITE_MODE or CTA header,
        // both are left as they were.
        com.fyber.inneractive.sdk.ignite.k_2 ignite = com.fyber.inneractive.sdk.ignite.k_2.a("x");
        data.a(ignite);
        data.D = "earlier";

        parse(data, false);

        assertNull(data.p);
        // The timeout "soon" falls back to 20, so a = c + 1200000 ms. "popup" still gives
        // INTERSTITIAL, the percent falls to 0, the duration and skip mode to -1, and "yes" is not
        // accepted as the video signal.
        assertEquals(20, data.b);
        assertEquals(data.c + TimeUnit.MINUTES.toMillis(20), data.a);
        assertEquals(UnitDisplayType.INTERSTITIAL, data.n);
        assertEquals(0, data.t);
        assertEquals(-1f, data.u, 0f);
        assertEquals(-1, data.w);
        assertSame(ignite, data.F);
        assertEquals("earlier", data.D);
        assertFalse(data.H);
        // With no network id or creative id header, neither setter is called.
        assertNull(recorded("ImpressionData.setDemandId"));
        assertNull(recorded("ImpressionData.setCreativeId"));

        // Parsing an empty header map again yields the same defaults as the malformed values did.
        headers.clear();
        parse(data, false);
        assertEquals(20, data.b);
        assertEquals(UnitDisplayType.INTERSTITIAL, data.n);
        assertEquals(-1f, data.u, 0f);
        assertEquals(-1, data.w);
    }
}
