package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorralor.NGManager;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.selvivan.app.R;
import com.selvivan.app.StartApp;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AppServer;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        Calls.clear();
        Interstitial.setFill(true);
        Rewarded.setFill(true);
        server = Flows.server();
    }

    @After
    public void tearDown() {
        Rewarded.setFill(true);
        NGManager.INSTANCE.stopJob();
        server.stop();
    }

    private static String calls() {
        return Calls.all().toString();
    }

    @Test
    public void reportShowsTheLocationAndTimerTheLikesRateThenTheStoreAndBackLeaves() throws Exception {
        List<Activity> screens = StartApp.run(MainActivity.class, 30_000);
        MainActivity main = (MainActivity) screens.get(screens.size() - 1);
        MainActivityTest.connect(main);
        screens = StartApp.follow(new ArrayList<>(List.of(main)), ReportActivity.class, 40_000);
        ReportActivity report = (ReportActivity) screens.get(screens.size() - 1);

        String country = AppConfig.getString(AppKeys.prefsConnectedCountryName, "");
        assertTrue(country.equals("Germany") || country.equals("Netherlands"));
        assertEquals(country, report.lblLocation.getText().toString());
        int flag = AppConfig.getFlagByCode(AppConfig.getString(AppKeys.prefsConnectedCountryCode, ""));
        assertNotEquals(0, flag);
        String time = report.lblTime.getText().toString();
        Thread.sleep(1_100); // the timer counts the wall clock
        Flows.until(() -> false, 1_100);
        assertNotEquals(time, report.lblTime.getText().toString());
        assertTrue(report.lblTime.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        report.animLike4.performClick();
        assertTrue(calls(), calls().contains("ReviewManager.launchReviewFlow"));
        shadowOf(report.getApplication()).clearNextStartedActivities();
        report.animLike5.performClick();
        Intent store = shadowOf(report.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + report.getPackageName(), store.getDataString());
        assertEquals(1, calls().split("launchReviewFlow").length - 1);

        report.findViewById(R.id.btnBack).performClick();
        assertTrue(report.isFinishing() && AppConfig.isBackToMain);
    }

    private static ReportActivity watch() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        report.relBtnReward.performClick();
        assertEquals(View.VISIBLE, report.dialogReward.getVisibility());
        report.btnWatch.performClick();
        assertEquals(View.VISIBLE, report.linRewardLoading.getVisibility());
        return report;
    }

    private static void assertBackHome(ReportActivity report) {
        assertEquals(View.GONE, report.dialogReward.getVisibility());
        assertEquals(View.GONE, report.relBtnReward.getVisibility());
        assertEquals(report.getString(R.string.back_home), report.lblReward.getText().toString());
    }

    @Test
    public void watchShowsTheRewardedAdBackWhileLoadingCancelsAndNoAdGoesBackHome() throws Exception {
        StartApp.run(MainActivity.class, 30_000);
        // each screen's poll outlives it: the one that shows the ad comes last
        ReportActivity cancelled = watch();
        cancelled.onBackPressed();
        assertBackHome(cancelled);
        Flows.until(() -> false, 8_000);
        assertFalse(calls().contains("Rewarded.show"));

        Rewarded.setFill(false);
        ReportActivity unfilled = watch();
        Flows.until(() -> false, 61_000);
        assertBackHome(unfilled);
        assertFalse(calls().contains("Rewarded.show"));

        Rewarded.setFill(true);
        ReportActivity report = watch();
        assertTrue(Flows.until(() -> calls().contains("Rewarded.show[place_reward]"), 8_000));
        assertEquals(report.getString(R.string.cant_reward), report.lblReward.getText().toString());
        report.relBtnReward.performClick();
        assertEquals(View.GONE, report.dialogReward.getVisibility());
    }
}
