/*
 * Robolectric tests of AppConfig: rebuilding the config model from either cached shape, the update
 * check against versionCode, and the country-code flag lookup. AppConfig.appModel is a static that
 * getData fills from the cache, so each test clears it to force a rebuild, and the @After method
 * clears it again for the next test.
 */
package com.selvivan.app.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.selvivan.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    /**
     * One config entry with country NL and an Update code of 2, used by both the parsing and the
     * update tests.
     */
    private static final String DATA = "{\"Update\":2,\"Configs_app8\":[{\"country_code\":\"NL\"}]}";

    @After
    public void dropTheModel() {
        AppConfig.appModel = null;
    }

    @Test
    public void getDataRebuildsTheModelFromTheCachedEnvelopeOrDecodedResponse() {
        String encoded = Base64.encodeToString(DATA.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The cache may hold data as a Base64 string or an envelope with data as an object; both
        // must yield the NL entry.
        for (String cache : new String[]{"{\"data\":\"" + encoded + "\"}", "{\"status\":200,\"data\":" + DATA + ",\"message\":\"\"}"}) {
            // Clearing the model makes getData rebuild from this cache instead of returning the
            // model of the previous shape.
            AppConfig.appModel = null;
            AppConfig.putString(AppKeys.appCache, cache);
            assertEquals("NL", AppConfig.getData(AppClass.context).getConfigsApp().get(0).getCountryCode());
        }
    }

    @Test
    public void needUpdateWhenTheConfigsUpdateCodeIsAboveTheVersionCode() {
        AppConfig.appModel = null;
        AppConfig.putString(AppKeys.appCache, "{\"data\":" + DATA + "}");
        // Update 2 against versionCode 2 gives no update; against 1 it does, so the update code
        // must be strictly above the version code.
        AppConfig.versionCode = 2;
        assertFalse(AppConfig.needUpdate(AppClass.context));
        AppConfig.versionCode = 1;
        assertTrue(AppConfig.needUpdate(AppClass.context));
    }

    @Test
    public void getFlagByCodeGivesTheCountrysFlagThePlaceholderOrZeroForNoCountry() {
        assertEquals(R.drawable.flag_de, AppConfig.getFlagByCode("DE"));
        assertEquals(R.drawable.fast, AppConfig.getFlagByCode("fast"));
        assertEquals(R.drawable.flag_none, AppConfig.getFlagByCode("JP"));
        // A country with no flag resource gets the placeholder, while an empty code gives 0.
        assertEquals(0, AppConfig.getFlagByCode(""));
    }
}
