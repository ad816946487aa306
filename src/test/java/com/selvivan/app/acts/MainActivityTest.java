/*
 * End-to-end flows of the main screen under Robolectric against the stub AppServer. setUp clears
 * Calls, makes interstitials fill and starts the server. Flows.main reaches the main screen from
 * the launcher, Flows.connect taps the power button and grants the permissions asked for, and
 * until advances the looper clock. Tests check the status labels, the isConnecting, isConnected
 * and serverIndex fields, the ad and review calls recorded in Calls, and the connected
 * notification. tearDown stops the tunnel, and the server only if the test has not already stopped
 * it.
 */
package com.selvivan.app.acts;

import static com.selvivan.app.acts.Flows.text;
import static com.selvivan.app.acts.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.dorralor.NGManager;
import com.fyber.fairbid.ads.Interstitial;
import com.selvivan.app.R;
import com.selvivan.app.StartApp;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.dlg.DisconnectDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppServer;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set to null by tests that stop the server themselves, so tearDown does not stop it twice.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        Calls.clear();
        // With fill on, the before-connect ad shows; connect relies on that ad closing to start
        // connecting.
        Interstitial.setFill(true);
        server = Flows.server();
    }

    @After
    public void tearDown() {
        NGManager.INSTANCE.stopJob();
        if (server != null) {
            server.stop();
        }
    }

    private static List<Activity> toReport(MainActivity main) throws Exception {
        // Opens each activity the app starts from the main screen until ReportActivity is on top
        // or 40 s of app time have passed.
        return StartApp.follow(new ArrayList<>(List.of(main)), ReportActivity.class, 40_000);
    }

    private static Object tunnel(Context context) {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the connected notification, or null when none is posted under that id.
        return shadowOf(notifications).getNotification(NGManager.NOTIFICATION_ID_CONNECTED);
    }

    @Test
    public void connectShowsTheAdAsksThePermissionsConnectsWaitsThenOpensTheReport() throws Exception {
        // and the report screen: its location and timer, its likes (review once, then the store), back
        MainActivity main = Flows.main();
        Flows.connect(main);
        assertTrue(Calls.all().toString().contains("Interstitial.show[place_bc]"));
        assertEquals(main.getString(R.string.connecting), text(main.lblStatus));
        assertTrue(until(() -> main.isConnected, 30_000));
        assertEquals(main.getString(R.string.connected), text(main.lblStatus));
        assertEquals(main.getColor(R.color.green), main.lblStatus.getCurrentTextColor());
        assertEquals(main.getString(R.string.disconnect), text(main.lblPower));
        assertEquals(View.VISIBLE, main.layout.getVisibility());
        assertNotNull(tunnel(main));
        String time = text(main.lblTime);
        // The timer reads the wall clock, so a real sleep is needed; the idle that follows lets
        // the label redraw, giving for example 00:00:01 after 00:00:00.
        Thread.sleep(1_100); // the timer counts the wall clock
        until(() -> false, 1_100);
        assertTrue(text(main.lblTime).matches("00:00:0\\d") && !time.equals(text(main.lblTime)));

        List<Activity> screens = toReport(main);
        ReportActivity report = (ReportActivity) screens.get(screens.size() - 1);
        assertTrue(Calls.all().toString().contains("Interstitial.show[place_ac]"));
        String country = AppConfig.getString(AppKeys.prefsConnectedCountryName, "");
        // The stub server's answers lead only to one of these two countries.
        assertTrue(country.equals("Japan") || country.equals("Sweden"));
        assertEquals(country, text(report.lblLocation));
        assertNotEquals(0, AppConfig.getFlagByCode(AppConfig.getString(AppKeys.prefsConnectedCountryCode, "")));
        time = text(report.lblTime);
        Thread.sleep(1_100);
        until(() -> false, 1_100);
        assertTrue(text(report.lblTime).matches("\\d\\d:\\d\\d:\\d\\d") && !time.equals(text(report.lblTime)));

        // Like 4 opens the review flow; the list of started activities is then cleared so the next
        // one found is the store page opened by like 5.
        report.animLike4.performClick();
        shadowOf(report.getApplication()).clearNextStartedActivities();
        report.animLike5.performClick();
        // Splitting on the call name and subtracting one counts its occurrences, so exactly one
        // review flow is launched across both taps.
        assertEquals(1, Calls.all().toString().split("ReviewManager.launchReviewFlow").length - 1);
        assertEquals("market://details?id=" + report.getPackageName(),
                shadowOf(report.getApplication()).getNextStartedActivity().getDataString());
        report.findViewById(R.id.btnBack).performClick();
        assertTrue(report.isFinishing() && AppConfig.isBackToMain);
    }

    @Test
    public void whenNoServerAnswersTheScreenSaysTheServerIsNotResponding() throws Exception {
        MainActivity main = Flows.main();
        // Stopped before connecting, so every server attempt fails to answer.
        server.stop();
        server = null;
        Flows.connect(main);
        assertTrue(until(() -> !main.isConnecting, 40_000));
        assertEquals(main.getString(R.string.server_not_responding), text(main.lblStatus));
        assertEquals(main.getString(R.string.connect), text(main.lblPower));

        // every server tried: the next tap reloads the config, and when that fails too it stops
        Flows.connect(main);
        assertTrue(until(() -> !main.isConnecting, 5_000));
        assertEquals(main.getString(R.string.not_connected), text(main.lblStatus));
    }

    @Test
    public void aTapWhileConnectingCancelsAndAServerThatDoesNotAnswerIsLeftForTheNext() throws Exception {
        MainActivity main = Flows.main();
        // the notification permission denied: the next tap connects instead of cancelling
        main.relAction.performClick();
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(main.isConnecting);
        server.stop();
        server = null;
        Flows.connect(main);
        // After 2.5 s the screen is still connecting, so the tap that follows cancels rather than
        // starts a connection.
        until(() -> false, 2_500);
        assertEquals(main.getString(R.string.connecting), text(main.lblStatus));
        main.relAction.performClick();
        until(() -> false, 12_000);
        assertEquals(main.getString(R.string.not_connected), text(main.lblStatus));
        assertTrue(!main.isConnecting && !main.isConnected);

        Flows.connect(main);
        // serverIndex reaching 1 shows the first server was given up; the server then comes back,
        // and the next one connects.
        assertTrue(until(() -> main.serverIndex == 1, 15_000));
        server = Flows.server();
        assertTrue(until(() -> main.isConnected, 25_000));
        assertEquals(main.getString(R.string.connected), text(main.lblStatus));
    }

    private static DisconnectDialog ask(MainActivity main) throws Exception {
        shadowOf(main.getApplication()).clearNextStartedActivities();
        main.relAction.performClick();
        // The power tap while connected starts the disconnect dialog, opened here as its own
        // activity.
        return (DisconnectDialog) StartApp.open(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    private static void answer(MainActivity main, DisconnectDialog dialog) {
        // Delivers the dialog's result code and data to the main screen, as the framework would
        // when the dialog finishes.
        shadowOf(main).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void disconnectAsksFirstCancelKeepsTheTunnelConfirmStopsItShowsTheAdAndReturnsOk() throws Exception {
        MainActivity main = Flows.main();
        Flows.connect(main);
        toReport(main); // and back
        DisconnectDialog dialog = ask(main);
        dialog.btnCancel.performClick();
        answer(main, dialog);
        assertEquals(main.getString(R.string.connected), text(main.lblStatus));
        assertNotNull(tunnel(main));

        DisconnectDialog confirm = ask(main);
        confirm.btnSubmit.performClick();
        // Confirming removes the tunnel notification at once, before the dialog finishes after its
        // ad.
        assertNull(tunnel(main));
        assertTrue(until(confirm::isFinishing, 20_000));
        assertTrue(Calls.all().toString().contains("Interstitial.show[place_dc]"));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The dialog returns RESULT_OK with a result extra of 200.
        assertEquals(200, shadowOf(confirm).getResultIntent().getIntExtra("result", 0));
        answer(main, confirm);
        assertEquals(main.getString(R.string.not_connected), text(main.lblStatus));
    }
}
