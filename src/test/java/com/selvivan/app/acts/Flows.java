package com.selvivan.app.acts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.selvivan.app.StartApp;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowVpnService;

import stubs.AppServer;

/** The flow tests' stub server (whose fixed ports may be taken a while), clock and main screen. */
final class Flows {
    private Flows() {
    }

    private static <T> T bind(Callable<T> start) throws Exception {
        // Retries every 200 ms and rethrows the BindException after 301 tries, about a minute. Any
        // other exception passes through at once.
        for (int i = 0; ; i++) {
            try {
                return start.call();
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    static AppServer server() throws Exception {
        return bind(AppServer::start);
    }

    /** Holds the server's port with a listener that drops each connection: the server is down. */
    static ServerSocket down() throws Exception {
        // Loopback only, on the stub server's own port, so the app connects but gets nothing.
        ServerSocket socket = bind(() -> new ServerSocket(AppServer.PORT, 50, InetAddress.getLoopbackAddress()));
        Thread drop = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    // Each connection is closed as soon as it is accepted. Once the socket is
                    // closed, accept throws and the loop ends on isClosed.
                    socket.accept().close();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        // A daemon thread, so it never keeps the test JVM alive.
        drop.setDaemon(true);
        drop.start();
        return socket;
    }

    /** Moves the clock 100 ms at a time until the condition holds or maxMillis have passed. */
    static boolean until(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        for (long waited = 0; waited < maxMillis && !condition.getAsBoolean(); waited += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more, so the caller gets the final state even when time ran out.
        return condition.getAsBoolean();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** The main screen, reached from the launcher, with the dialogs it opened left aside. */
    static MainActivity main() throws Exception {
        List<Activity> screens = StartApp.run(MainActivity.class, 30_000);
        // Drops the intents the main screen started, such as its dialogs, so later
        // getNextStartedActivity calls see only new ones.
        shadowOf(screens.get(0).getApplication()).clearNextStartedActivities();
        return (MainActivity) screens.get(screens.size() - 1);
    }

    /** Taps the power button (the before-connect ad connects as it closes) and grants what the screen asks for. */
    static void connect(MainActivity main) {
        String[] notify = {Manifest.permission.POST_NOTIFICATIONS};
        // The prompt path runs only while notifications are not yet granted. Once granted, a later
        // connect skips it.
        boolean asked = main.checkSelfPermission(notify[0]) != PackageManager.PERMISSION_GRANTED;
        // A non-null prepare result means VPN consent is still needed. Null means it is already
        // given.
        ShadowVpnService.setPrepareResult(asked ? new Intent("vpn.confirm") : null);
        main.relAction.performClick();
        if (asked) {
            shadowOf(main.getApplication()).grantPermissions(notify);
            main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, notify,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            Intent vpn = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals("vpn.confirm", vpn.getAction());
            // Cleared before the result comes back, so the retried prepare finds consent given.
            ShadowVpnService.setPrepareResult(null);
            shadowOf(main).receiveResult(vpn, Activity.RESULT_OK, null);
        }
    }
}
