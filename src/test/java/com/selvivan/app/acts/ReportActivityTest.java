/*
 * Robolectric test of ReportActivity's rewarded-ad flow against the local server: watch() opens
 * the reward panel and presses watch, leaving the loading view shown, then the test lets time pass
 * and checks how the screen settles. Calls records the ad calls, so the assertions can see whether
 * a show happened. setUp clears the record and starts the server; tearDown restores ad fill and
 * stops it, so a failed test cannot leave fill off for the next one.
 */
package com.selvivan.app.acts;

import static com.selvivan.app.acts.Flows.text;
import static com.selvivan.app.acts.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fyber.fairbid.ads.Rewarded;
import com.selvivan.app.R;
import com.selvivan.app.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.AppServer;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        Calls.clear();
        server = Flows.server();
    }

    @After
    public void tearDown() {
        // Fill is restored here as well as in the test, because a failed assertion would skip the
        // test's own reset.
        Rewarded.setFill(true);
        server.stop();
    }

    private static String calls() {
        return Calls.all().toString();
    }

    private static ActivityController<ReportActivity> open() {
        return Robolectric.buildActivity(ReportActivity.class).setup();
    }

    private static ReportActivity watch(ActivityController<ReportActivity> screen) {
        ReportActivity report = screen.get();
        // The reward button opens the panel; the watch button then starts loading, shown by the
        // loading view.
        report.relBtnReward.performClick();
        assertEquals(View.VISIBLE, report.dialogReward.getVisibility());
        report.btnWatch.performClick();
        assertEquals(View.VISIBLE, report.linRewardLoading.getVisibility());
        return report;
    }

    private static void assertBackHome(ReportActivity report) {
        assertEquals(View.GONE, report.dialogReward.getVisibility());
        assertEquals(View.GONE, report.relBtnReward.getVisibility());
        assertEquals(report.getString(R.string.back_home), text(report.lblReward));
        // Back-home paths must never reach a show of the rewarded ad.
        assertFalse(calls().contains("Rewarded.show"));
    }

    @Test
    public void watchShowsTheRewardedAdBackWhileLoadingCancelsAndNoAdGoesBackHome() throws Exception {
        // A full start first loads the config and the ads that the report screen uses.
        StartApp.run(MainActivity.class, 30_000);
        // each screen's poll outlives it: the one that shows the ad comes last
        ReportActivity cancelled = watch(open());
        cancelled.onBackPressed();
        // The condition never holds, so this just advances for the full 8000 ms while the
        // cancelled screen's loading runs out.
        until(() -> false, 8_000);
        assertBackHome(cancelled);

        Rewarded.setFill(false);
        ReportActivity unfilled = watch(open());
        // With no fill, the loading is allowed a full 61000 ms to give up before the back-home
        // state is checked.
        until(() -> false, 61_000);
        assertBackHome(unfilled);

        Rewarded.setFill(true);
        // after a trip to the home screen and back
        ReportActivity report = watch(open().userLeaving().pause().stop().restart().start().resume());
        assertTrue(until(() -> calls().contains("Rewarded.show[place_reward]"), 8_000));
        // Once the ad has been shown, the label reads cant_reward and the reward button only
        // closes the panel.
        assertEquals(report.getString(R.string.cant_reward), text(report.lblReward));
        report.relBtnReward.performClick();
        assertEquals(View.GONE, report.dialogReward.getVisibility());
    }
}
