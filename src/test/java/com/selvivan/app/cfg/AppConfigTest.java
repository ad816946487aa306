package com.selvivan.app.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.dorralor.NGConst;
import com.selvivan.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private static final String DATA = "{\"Update\":2,\"Configs_app8\":[{\"country_code\":\"NL\"}]}";

    @After
    public void dropTheModel() {
        AppConfig.appModel = null;
    }

    @Test
    public void getDataRebuildsTheModelFromTheCachedEnvelopeOrDecodedResponse() {
        String encoded = Base64.encodeToString(DATA.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        for (String cache : new String[]{"{\"data\":\"" + encoded + "\"}", "{\"status\":200,\"data\":" + DATA + ",\"message\":\"\"}"}) {
            AppConfig.appModel = null;
            AppConfig.putString(AppKeys.appCache, cache);
            assertEquals("NL", AppConfig.getData(AppClass.context).getConfigsApp().get(0).getCountryCode());
        }
    }

    @Test
    public void needUpdateWhenTheConfigsUpdateCodeIsAboveTheVersionCode() {
        AppConfig.appModel = null;
        AppConfig.putString(AppKeys.appCache, "{\"data\":" + DATA + "}");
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
        assertEquals(0, AppConfig.getFlagByCode(""));
    }

    @Test
    public void isRtlFollowsTheStoredLanguage() {
        assertFalse(AppConfig.isRtl());
        AppConfig.putString(AppKeys.lang, "fa");
        AppConfig.putString(AppKeys.isLangChangedNow, "1");
        assertTrue(AppConfig.isRtl());
        assertTrue(AppConfig.isLangChanged());
        AppConfig.putString(AppKeys.lang, "en");
        assertFalse(AppConfig.isRtl());
    }

    @Test
    public void stopMessagesGoToTheVpnLibraryInsideTheApp() {
        AppConfig.stopV2(AppClass.context);
        AppConfig.stopV2Cycle(AppClass.context);
        List<Intent> sent = shadowOf((android.app.Application) AppClass.context).getBroadcastIntents();
        Intent stop = sent.get(sent.size() - 2), cycle = sent.get(sent.size() - 1);
        assertEquals(NGConst.BROADCAST_ACTION_SERVICE, stop.getAction());
        assertEquals("com.selvivan.app", stop.getPackage());
        assertEquals(NGConst.MSG_STATE_STOP, stop.getIntExtra(NGConst.BC_ACTION, 0));
        assertEquals(NGConst.MSG_STATE_STOP_CYCLE, cycle.getIntExtra(NGConst.BC_ACTION, 0));
    }
}
