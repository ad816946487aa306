package com.selvivan.app.acts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.AppServer;

/** The stub server's fixed ports are shared with other test runs: wait for them when taken. */
final class Flows {
    private Flows() {
    }

    static AppServer server() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return AppServer.start();
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Holds the server's port with a listener that drops each connection: the server is down. */
    static ServerSocket down() throws Exception {
        for (int i = 0; ; i++) {
            try {
                ServerSocket socket = new ServerSocket(AppServer.PORT, 50, InetAddress.getLoopbackAddress());
                Thread drop = new Thread(() -> {
                    while (!socket.isClosed()) {
                        try {
                            socket.accept().close();
                        } catch (IOException e) {
                            // closed
                        }
                    }
                });
                drop.setDaemon(true);
                drop.start();
                return socket;
            } catch (BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Moves the clock 100 ms at a time until the condition holds or maxMillis have passed. */
    static boolean until(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        for (long waited = 0; waited < maxMillis && !condition.getAsBoolean(); waited += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** Answers the notification permission request that the screen made, as granted. */
    static void grantNotifications(Activity screen) {
        String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
        shadowOf(screen.getApplication()).grantPermissions(permissions);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                permissions, new int[] {PackageManager.PERMISSION_GRANTED});
    }
}
