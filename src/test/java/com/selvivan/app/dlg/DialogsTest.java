/*
 * Robolectric tests of the update, ad, rate and connect dialogs, each built directly on the stored
 * config. click() taps a view and returns the address of the view intent it started, and
 * noStoreApp() makes only a browser able to open one page, so a market link fails and the dialog's
 * fallback to the web store page can be seen. The config, stored and started helpers come from
 * MainDialogsTest.
 */
package com.selvivan.app.dlg;

import static com.selvivan.app.acts.MainDialogsTest.config;
import static com.selvivan.app.acts.MainDialogsTest.loaded;
import static com.selvivan.app.acts.MainDialogsTest.started;
import static com.selvivan.app.acts.MainDialogsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.selvivan.app.R;
import com.selvivan.app.StartApp;
import com.selvivan.app.acts.ReportActivity;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks the view and returns the address of the page it opened. */
    static String click(Activity dialog, int id) {
        dialog.findViewById(id).performClick();
        Intent view = shadowOf(dialog).getNextStartedActivity();
        // A tap that starts nothing makes getNextStartedActivity return null and this line throw,
        // failing the test.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    /** A device with no store app: only a browser opens the store's page. */
    static void noStoreApp(String page) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only an intent for exactly this page resolves, so the market intent the dialog tries
        // first finds no activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With checkActivities on, the unresolved market intent throws and the dialog falls back
        // to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void updateButtonsFollowTheConfigAndAForcedUpdateStays() throws Exception {
        stored();
        String market = "market://details?id=com.selvivan.app", direct = "http://127.0.0.1:18480/app.apk";
        // UpdateButton values 1, 2 and 3 pick index 0, 1 and 2 of these tables. For example, value
        // 3 shows relTwo, whose cancel and get-it buttons open the market page and the direct
        // download in that order.
        int[] rels = {R.id.relJustGoogle, R.id.relJustDirect, R.id.relTwo};
        int[][] buttons = {{R.id.imvCancelJustGoogle}, {R.id.imvGetItJustGoogle}, {R.id.imvCancelTwo, R.id.imvGetItTwo}};
        String[][] pages = {{market}, {direct}, {market, direct}};
        for (int i = 0; i < 3; i++) {
            config("UpdateButton", i + 1);
            UpdateDialog dialog = open(UpdateDialog.class);
            for (int rel : rels) {
                // Only the panel matching the configured value is shown; the other two are hidden.
                assertEquals(rel == rels[i], dialog.findViewById(rel).isShown());
            }
            for (int j = 0; j < buttons[i].length; j++) {
                assertEquals(pages[i][j], click(dialog, buttons[i][j]));
            }
            // While isForce is not set, the general close button stays visible for every button
            // layout.
            assertTrue(dialog.findViewById(R.id.imvCancel).isShown());
        }
        // A forced update hides the close button and ignores back, so the dialog cannot be left.
        config("isForce", true);
        UpdateDialog forced = open(UpdateDialog.class);
        assertFalse(forced.findViewById(R.id.imvCancel).isShown());
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
    }

    @Test
    public void houseAdShowsTheConfiguredAdAndFollowsItsAction() throws Exception {
        stored();
        AdsDialog ad = open(AdsDialog.class);
        // Title and text come from the stored config's Ads object.
        assertTrue(StartApp.visibleTexts(ad).containsAll(Arrays.asList("Stub offer", "A placeholder ad from the stub server.")));
        assertTrue(loaded(ad.findViewById(R.id.ads_img)).contains("model=http://127.0.0.1:18480/banner.png,"));
        assertEquals("http://127.0.0.1:18480/", click(ad, R.id.btn_submit));
        // The default action opens the configured address and closes the dialog.
        assertTrue(ad.isFinishing());

        config("Ads.action", "open_market");
        config("Ads.target", "com.example.other");
        ad = open(AdsDialog.class);
        // With open_market the title also acts on the ad, opening the market page of the target
        // package.
        assertEquals("market://details?id=com.example.other", click(ad, R.id.lbl_title));
        noStoreApp("https://play.google.com/store/apps/details?id=com.example.other");
        ad = open(AdsDialog.class);
        // With no store app, the same tap opens the web store page instead.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", click(ad, R.id.lbl_title));

        config("Ads.action", "open_app");
        ad = open(AdsDialog.class);
        ad.findViewById(R.id.ads_img).performClick();
        // open_app only closes the dialog and starts nothing.
        assertTrue(ad.isFinishing());
        assertNull(shadowOf(ad).getNextStartedActivity());

        ad = open(AdsDialog.class);
        ad.findViewById(R.id.btn_cancel).performClick();
        assertTrue(ad.isFinishing());
        // Cancel closes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());
    }

    @Test
    public void rateLikesCloseOrLeadToTheReviewThenTheStore() throws Exception {
        stored();
        for (int like : new int[] {R.id.rate_anim_1, R.id.rate_anim_2, R.id.rate_anim_3}) {
            RateDialog rate = open(RateDialog.class);
            rate.findViewById(like).performClick();
            // The first three likes close the dialog without opening anything.
            assertTrue(rate.isFinishing());
            assertNull(shadowOf(rate).getNextStartedActivity());
        }
        Calls.clear();
        RateDialog rate = open(RateDialog.class);
        rate.findViewById(R.id.rate_anim_4).performClick();
        assertTrue(rate.isFinishing());
        // The fourth like launches the in-app review flow and records that the user rated.
        assertEquals("ReviewManager.launchReviewFlow", Calls.last().name);
        assertTrue(AppConfig.getBoolean(AppKeys.isGoogleRated, false));
        rate = open(RateDialog.class);
        // Calls is cleared after opening so only the fifth like's calls are checked, and none are
        // made: it opens the market page directly.
        Calls.clear();
        assertEquals("market://details?id=com.selvivan.app", click(rate, R.id.rate_anim_5));
        assertTrue(rate.isFinishing() && Calls.all().isEmpty());
        noStoreApp("https://play.google.com/store/apps/details?id=com.selvivan.app");
        rate = open(RateDialog.class);
        // With no store app, the fifth like falls back to the web store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.selvivan.app", click(rate, R.id.rate_anim_5));
    }

    @Test
    public void connectDialogClosesAfterFiveSecondsAndOpensTheReport() throws Exception {
        stored();
        ConnectDialog connect = open(ConnectDialog.class);
        // At 4900 ms the dialog is still open; 100 ms more reaches five seconds and it closes and
        // starts ReportActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(connect.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(connect.isFinishing());
        Activity screen = started(connect, ReportActivity.class);
        assertTrue(StartApp.visibleTexts(screen).contains(screen.getString(R.string.back_home)));
    }
}
