package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dorralor.NGManager;
import com.fyber.fairbid.ads.Interstitial;
import com.selvivan.app.R;
import com.selvivan.app.StartApp;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.dlg.DisconnectDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import stubs.AppServer;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        Calls.clear();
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

    private static MainActivity main() throws Exception {
        List<Activity> screens = StartApp.run(MainActivity.class, 30_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (MainActivity) screens.get(screens.size() - 1);
    }

    private static String status(MainActivity main) {
        return main.lblStatus.getText().toString();
    }

    /** Taps the power button (after the before-connect ad) and answers the permission requests. */
    static void connect(MainActivity main) {
        if (!AppConfig.isBeforeConnectShown) {
            main.relAction.performClick();
        }
        boolean asked = main.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
        ShadowVpnService.setPrepareResult(asked ? new Intent("vpn.confirm") : null);
        main.relAction.performClick();
        if (asked) {
            Flows.grantNotifications(main);
            Intent vpn = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals("vpn.confirm", vpn.getAction());
            ShadowVpnService.setPrepareResult(null);
            shadowOf(main).receiveResult(vpn, Activity.RESULT_OK, null);
        }
    }

    @Test
    public void connectShowsTheAdAsksThePermissionsConnectsWaitsThenOpensTheReport() throws Exception {
        MainActivity main = main();
        main.relAction.performClick();
        assertTrue(Calls.all().toString().contains("Interstitial.show[place_bc]"));
        assertEquals(main.getString(R.string.not_connected), status(main));

        connect(main);
        assertEquals(main.getString(R.string.connecting), status(main));
        assertTrue(Flows.until(() -> main.isConnected, 30_000));
        assertEquals(main.getString(R.string.connected), status(main));
        assertEquals(main.getColor(R.color.green), main.lblStatus.getCurrentTextColor());
        assertEquals(main.getString(R.string.disconnect), main.lblPower.getText().toString());
        assertEquals(View.VISIBLE, main.layout.getVisibility());
        assertNotNull(shadowOf(notifications(main)).getNotification(NGManager.NOTIFICATION_ID_CONNECTED));
        String time = main.lblTime.getText().toString();
        Thread.sleep(1_100); // the timer counts the wall clock
        Flows.until(() -> false, 1_100);
        assertTrue(main.lblTime.getText().toString().matches("00:00:0\\d") && !time.equals(main.lblTime.getText().toString()));

        List<Activity> screens = StartApp.follow(new ArrayList<>(List.of(main)), ReportActivity.class, 10_000);
        assertTrue(screens.get(screens.size() - 1) instanceof ReportActivity);
        assertTrue(Calls.all().toString().contains("Interstitial.show[place_ac]"));
    }

    @Test
    public void whenNoServerAnswersTheScreenSaysTheServerIsNotResponding() throws Exception {
        MainActivity main = main();
        server.stop();
        server = null;
        connect(main);
        assertTrue(Flows.until(() -> !main.isConnecting, 40_000));
        assertEquals(main.getString(R.string.server_not_responding), status(main));
        assertEquals(main.getString(R.string.connect), main.lblPower.getText().toString());
    }

    @Test
    public void aTapWhileConnectingCancelsAndAServerThatDoesNotAnswerIsLeftForTheNext() throws Exception {
        MainActivity main = main();
        server.stop();
        server = null;
        connect(main);
        Flows.until(() -> false, 2_500);
        assertEquals(main.getString(R.string.connecting), status(main));
        main.relAction.performClick();
        Flows.until(() -> false, 12_000);
        assertEquals(main.getString(R.string.not_connected), status(main));
        assertTrue(!main.isConnecting && !main.isConnected);

        connect(main);
        assertTrue(Flows.until(() -> main.serverIndex == 1, 15_000));
        server = Flows.server();
        assertTrue(Flows.until(() -> main.isConnected, 25_000));
        assertEquals(main.getString(R.string.connected), status(main));
    }

    @Test
    public void disconnectAsksFirstCancelKeepsTheTunnelConfirmStopsItShowsTheAdAndReturnsOk() throws Exception {
        MainActivity main = main();
        connect(main);
        // back from the report screen that the connect opened
        StartApp.follow(new ArrayList<>(List.of(main)), ReportActivity.class, 40_000);
        NotificationManager notifications = notifications(main);

        DisconnectDialog dialog = ask(main);
        dialog.btnCancel.performClick();
        shadowOf(main).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals(main.getString(R.string.connected), status(main));
        assertNotNull(shadowOf(notifications).getNotification(NGManager.NOTIFICATION_ID_CONNECTED));

        DisconnectDialog confirm = ask(main);
        confirm.btnSubmit.performClick();
        assertNull(shadowOf(notifications).getNotification(NGManager.NOTIFICATION_ID_CONNECTED));
        assertTrue(Flows.until(confirm::isFinishing, 20_000));
        assertTrue(Calls.all().toString().contains("Interstitial.show[place_dc]"));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals(200, shadowOf(confirm).getResultIntent().getIntExtra("result", 0));
        shadowOf(main).receiveResult(confirm.getIntent(), Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        assertEquals(main.getString(R.string.not_connected), status(main));
    }

    private static DisconnectDialog ask(MainActivity main) throws Exception {
        shadowOf(main.getApplication()).clearNextStartedActivities();
        main.relAction.performClick();
        return (DisconnectDialog) StartApp.open(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    private static NotificationManager notifications(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
