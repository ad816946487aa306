package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fyber.fairbid.ads.Interstitial;
import com.selvivan.app.StartApp;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppServer;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        Calls.clear();
        Interstitial.setFill(true);
    }

    private static String calls() {
        return Calls.all().toString();
    }

    @Test
    public void splashLooksUpTheIpLoadsTheConfigStartsTheAdsAndOpensTheMainScreen() throws Exception {
        AppServer server = Flows.server();
        try {
            List<Activity> screens = StartApp.run(MainActivity.class, 30_000);
            SplashActivity splash = (SplashActivity) screens.get(0);
            Activity main = screens.get(screens.size() - 1);
            assertTrue(main instanceof MainActivity);
            assertEquals("DE", AppConfig.getString(AppKeys.privateFlag, ""));
            assertEquals(3, AppConfig.getData(main).getConfigsApp().size());
            assertTrue(splash.progressBar.getProgress() > 0);
            assertTrue(calls(), calls().contains("FairBid.start") && calls().contains("Interstitial.request[place_bc]"));
            assertFalse(main.getIntent().getBooleanExtra("is_connected", true));
            assertTrue(main.getIntent().hasExtra("show_rate"));

            // "IR": no ads, and no rate flag
            System.setProperty("stub.country", "IR");
            Calls.clear();
            screens = StartApp.run(MainActivity.class, 30_000);
            main = screens.get(screens.size() - 1);
            assertTrue(main instanceof MainActivity);
            assertFalse(main.getIntent().hasExtra("show_rate"));
            assertFalse(calls(), calls().contains("Interstitial.request"));
        } finally {
            System.clearProperty("stub.country");
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheRetryViewShowsAndTryAgainGoesOnOnceItIsBack() throws Exception {
        ServerSocket down = Flows.down();
        List<Activity> screens;
        try {
            screens = StartApp.run(MainActivity.class, 15_000);
        } finally {
            down.close();
        }
        SplashActivity splash = (SplashActivity) screens.get(0);
        assertEquals(1, screens.size());
        assertEquals(View.VISIBLE, splash.relTry.getVisibility());
        AppServer server = Flows.server();
        try {
            splash.relTry.performClick();
            screens = StartApp.follow(screens, MainActivity.class, 30_000);
            assertTrue(screens.get(screens.size() - 1) instanceof MainActivity);
        } finally {
            server.stop();
        }
    }
}
