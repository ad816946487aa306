/*
 * Robolectric tests of SplashActivity: a full start against the local server, a screen switched
 * off and on during the start, country-dependent ads, deep-link launches, a failed ip lookup, and
 * the retry view when the server cannot be reached. StartApp.run launches the splash and follows
 * the screens it starts until the named type or a timeout; StartApp.follow continues the same walk
 * from a given list. setUp clears the recorded calls and turns interstitial fill on before each
 * test.
 */
package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fyber.fairbid.ads.Interstitial;
import com.selvivan.app.R;
import com.selvivan.app.StartApp;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.AppServer;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Calls.clear();
        // Fill is set on every run so an earlier test cannot leave interstitials unfilled.
        Interstitial.setFill(true);
    }

    private static Activity last(List<Activity> screens) {
        return screens.get(screens.size() - 1);
    }

    @Test
    public void splashLooksUpTheIpLoadsTheConfigStartsTheAdsAndOpensTheMainScreen() throws Exception {
        AppServer server = Flows.server();
        try {
            List<Activity> screens = StartApp.run(MainActivity.class, 30_000);
            Activity main = last(screens);
            assertTrue(main instanceof MainActivity);
            // The ip lookup's country code is stored as the private flag.
            assertEquals("DE", AppConfig.getString(AppKeys.privateFlag, ""));
            // The stored config holds three server entries from the server's data.
            assertEquals(3, AppConfig.getData(main).getConfigsApp().size());
            // its servers' countries have no flag of their own: a server's country name and the placeholder
            assertTrue(List.of("Japan", "Sweden", "United States").contains(Flows.text(((MainActivity) main).lblLocation)));
            // None of those countries has its own flag resource, so the main screen loads the
            // flag_none placeholder.
            assertTrue(MainDialogsTest.loaded(((MainActivity) main).imgFlag).contains("model=" + R.drawable.flag_none + ","));
            assertTrue(((SplashActivity) screens.get(0)).progressBar.getProgress() > 0);
            assertTrue(Calls.all().toString().contains("Interstitial.request[place_bc]"));
            // The extra defaults to true in the check, so the assertion passes only if it was
            // passed as false.
            assertFalse(main.getIntent().getBooleanExtra("is_connected", true));
            assertTrue(main.getIntent().hasExtra("show_rate"));
            // the splash leaves none of its receivers registered
            assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                    .noneMatch(r -> r.broadcastReceiver.getClass().getEnclosingClass() == SplashActivity.class));

            // the screen turned off and on while the splash runs: its timer goes on
            StartApp.resetStatics();
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Flows.until(() -> false, 1_500); // the sync has started, its first tick not yet
            // The screen goes off for the pause and is back on before the resume, so the splash
            // must keep its timer running and still reach the main screen.
            shadowOf(splash.get().powerManager).setIsInteractive(false);
            splash.pause();
            shadowOf(splash.get().powerManager).setIsInteractive(true);
            splash.resume();
            assertTrue(last(StartApp.follow(new ArrayList<>(List.of(splash.get())), MainActivity.class, 30_000)) instanceof MainActivity);

            // "IR": no ads, and no rate flag
            System.setProperty("stub.country", "IR");
            Calls.clear();
            main = last(StartApp.run(MainActivity.class, 30_000));
            assertTrue(main instanceof MainActivity);
            assertFalse(main.getIntent().hasExtra("show_rate"));
            assertFalse(Calls.all().toString().contains("Interstitial.request"));

            // a link launch that opens the app
            StartApp.resetStatics();
            List<Activity> linked = new ArrayList<>(List.of(launch("open_app", "x")));
            assertTrue(last(StartApp.follow(linked, MainActivity.class, 30_000)) instanceof MainActivity);

            // an ip lookup answered with an error status and no body: the config still loads
            Field http = AppServer.class.getDeclaredField("http");
            http.setAccessible(true);
            ((HttpServer) http.get(server)).removeContext("/ip");
            assertTrue(last(StartApp.run(MainActivity.class, 30_000)) instanceof MainActivity);
        } finally {
            // Cleared in finally so a failed assertion does not leave the IR country for later
            // tests.
            System.clearProperty("stub.country");
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheRetryViewShowsAndTryAgainGoesOnOnceItIsBack() throws Exception {
        // Flows.down holds a socket so the start cannot get its config, leaving the splash on its
        // retry view.
        ServerSocket down = Flows.down();
        List<Activity> screens;
        SplashActivity splash;
        try {
            screens = StartApp.run(MainActivity.class, 15_000);
            splash = (SplashActivity) screens.get(0);
            // Only the splash is reached, with the retry view shown.
            assertEquals(1, screens.size());
            assertEquals(View.VISIBLE, splash.relTry.getVisibility());
            // a try again that fails too offers it again
            splash.relTry.performClick();
            StartApp.follow(screens, MainActivity.class, 15_000);
            assertEquals(1, screens.size());
            assertEquals(View.VISIBLE, splash.relTry.getVisibility());
        } finally {
            // Closing the socket frees the port so the server started next can take it.
            down.close();
        }
        AppServer server = Flows.server();
        try {
            // Once the server is back, the same retry view leads on to the main screen.
            splash.relTry.performClick();
            assertTrue(last(StartApp.follow(screens, MainActivity.class, 30_000)) instanceof MainActivity);
        } finally {
            server.stop();
        }
    }

    private Activity launch(String action, String data) throws Exception {
        // The action and data extras make up the deep-link launch the splash handles.
        return StartApp.open(new Intent(app, SplashActivity.class).putExtra("action", action).putExtra("data", data));
    }

    @Test
    public void openWebOpensTheLinkAndOpenMarketTheStorePageOrTheSplash() throws Exception {
        Activity splash = launch("open_web", "http://127.0.0.1/page");
        assertEquals(Uri.parse("http://127.0.0.1/page"), shadowOf(app).getNextStartedActivity().getData());
        // After handing the link to a view intent the splash finishes without going on.
        assertTrue(splash.isFinishing());

        launch("open_market", "com.example.app");
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app", market.getDataString());
        // The store intent is aimed at the store app's package, so no other app handles the market
        // link.
        assertEquals("com.android.vending", market.getPackage());

        // nothing to open the store page with: the splash as usual
        shadowOf(app).checkActivities(true);
        SplashActivity fallback = (SplashActivity) launch("open_market", "com.example.other");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(fallback.isAppStarted);
    }
}
