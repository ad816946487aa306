package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvivan.app.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashLinksTest {
    private static Activity launch(String action, String data) throws Exception {
        StartApp.resetStatics();
        Application app = RuntimeEnvironment.getApplication();
        return StartApp.open(new Intent(app, SplashActivity.class).putExtra("action", action).putExtra("data", data));
    }

    @Test
    public void openAppStartsTheSplashAsUsual() throws Exception {
        AppServer server = Flows.server();
        try {
            List<Activity> screens = new ArrayList<>();
            screens.add(launch("open_app", "x"));
            screens = StartApp.follow(screens, MainActivity.class, 30_000);
            assertTrue(screens.get(screens.size() - 1) instanceof MainActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void openWebOpensTheLinkAndOpenMarketTheStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch("open_web", "http://127.0.0.1/page");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("http://127.0.0.1/page"), web.getData());
        assertTrue(splash.isFinishing());

        launch("open_market", "com.example.app");
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        // no store app: the plain market link; no handler at all: the splash starts as usual
        shadowOf(app).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        Intent plain = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(plain, store);
        launch("open_market", "com.example.app");
        market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app", market.getDataString());
        assertNull(market.getPackage());

        SplashActivity fallback = (SplashActivity) launch("open_market", "com.example.other");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(fallback.isAppStarted);
    }
}
