/*
 * Tests for the tunnel manager under Robolectric. setUp sets up the library through NGConst and
 * registers a receiver that queues every state code broadcast on the activity action. Each test
 * starts the tunnel against a local ServerSocket, and awaitState takes those codes in arrival
 * order while draining the main looper. message stands in for a client by broadcasting on the
 * service action. tearDown stops the job so the next test begins with no tunnel running.
 */
package com.dorralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NGManagerTest {
    /**
     * Holds the codes in arrival order; awaitState removes the head, so each assertion consumes
     * exactly one broadcast.
     */
    private final List<Integer> states = new ArrayList<>();
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NGConst.initV2Lib("Test VPN", app.getPackageName(), android.R.drawable.sym_def_app_icon, 0);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra is recorded as 0, which matches none of the states
                // the tests expect.
                states.add(intent.getIntExtra(NGConst.BC_ACTION, 0));
            }
        }, new IntentFilter(NGConst.BROADCAST_ACTION_ACTIVITY), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() {
        NGManager.INSTANCE.stopJob();
    }

    private static String vmess(String host, int port) {
        String json = "{\"v\":\"2\",\"ps\":\"test\",\"add\":\"" + host + "\",\"port\":\"" + port
                + "\",\"id\":\"b831381d-6324-4d53-ad4f-8cda48b30811\"}";
        return "vmess://" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Polls up to 300 times at 20 ms, about 6 s, idling the main looper each time so queued
     * broadcasts reach the receiver; if nothing has arrived, remove(0) throws and the test fails.
     */
    private int awaitState() throws InterruptedException {
        for (int i = 0; i < 300 && states.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return states.remove(0);
    }

    private void message(int msg) {
        app.sendBroadcast(new Intent(NGConst.BROADCAST_ACTION_SERVICE).putExtra(NGConst.BC_ACTION, msg));
        // Idling here lets the manager handle the message before the next awaitState looks for its
        // reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configsWithAHostAndPortAreValidAndStored() {
        String vless = "  vless://b831381d-6324-4d53-ad4f-8cda48b30811@127.0.0.1:443?security=tls#Paris ";
        assertTrue(NGParser.isValidConfig(vmess("127.0.0.1", 443)));
        assertTrue(NGParser.isValidConfig(vless));
        assertTrue(NGParser.initConfig(app, vless, "1"));
        assertEquals(vless.trim(), NGConfig.getPrefs(app, "current_config", ""));
        // A missing host makes the link invalid, and so does a vmess link with an empty address
        // and port 0.
        assertFalse(NGParser.isValidConfig("vless://b831381d-6324-4d53-ad4f-8cda48b30811@?type=tcp"));
        assertFalse(NGParser.isValidConfig(vmess("", 0)));
    }

    @Test
    public void startReportsSuccessOnlyWhenTheServerAnswers() throws Exception {
        NGParser.setConnectedDesc(app, "Vpn Connected");
        // Port 0 binds any free port. A listening socket accepts TCP connections into its backlog
        // even though the test never calls accept, which is enough for the start to report
        // success.
        try (ServerSocket server = new ServerSocket(0)) {
            NGManager.INSTANCE.startV2Ray(app, vmess("127.0.0.1", server.getLocalPort()));
            assertEquals(NGConst.MSG_STATE_START_SUCCESS, awaitState());
            assertEquals("Vpn Connected", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle());

            // Once the socket is closed nothing listens on that port, so the same start must now
            // report failure.
            int closedPort = server.getLocalPort();
            server.close();
            NGManager.INSTANCE.startV2Ray(app, vmess("127.0.0.1", closedPort));
            assertEquals(NGConst.MSG_STATE_START_FAILURE, awaitState());
        }
    }

    @Test
    public void registeredClientsLearnTheStateAndStopEndsTheTunnel() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            NGManager.INSTANCE.startV2Ray(app, vmess("127.0.0.1", server.getLocalPort()));
            assertEquals(NGConst.MSG_STATE_START_SUCCESS, awaitState());
            // A registering client is told the current state; the splash client is instead told
            // RUNNING, and after a stop it is told NOT_RUNNING.
            message(NGConst.MSG_REGISTER_CLIENT);
            assertEquals(NGConst.MSG_STATE_START_SUCCESS, awaitState());
            message(NGConst.MSG_REGISTER_CLIENT_SPLASH);
            assertEquals(NGConst.MSG_STATE_RUNNING, awaitState());

            message(NGConst.MSG_STATE_STOP);
            assertEquals(NGConst.MSG_STATE_STOP_SUCCESS, awaitState());
            assertEquals(1, notifications.getActiveNotifications().length);
            assertEquals(NGNotes.NOTIFICATION_CHANNEL_BG_ID_DC, notifications.getActiveNotifications()[0].getId());
            message(NGConst.MSG_REGISTER_CLIENT_SPLASH);
            assertEquals(NGConst.MSG_STATE_NOT_RUNNING, awaitState());
        }
    }
}
