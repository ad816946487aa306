/*
 * Runs the tunnel and reports its state to the app's screens by broadcast. startV2Ray parses the
 * link and starts the core on one background thread, then posts the result back to the main
 * thread, which shows the connected notification and broadcasts success or failure. A receiver
 * handles the screens' requests. context is shared by every method that notifies or broadcasts, so
 * registerReceiver or startV2Ray must run before stopJob, cancelNotification or a broadcast.
 */
package com.dorralor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import libv2ray.V2RayCore;

/**
 * Starts and stops the tunnel, answers the screens' messages on NGConst.BROADCAST_ACTION_SERVICE
 * and tells them the tunnel's state on NGConst.BROADCAST_ACTION_ACTIVITY: a register is answered
 * with MSG_STATE_NOT_RUNNING when no tunnel runs, else with the "up" code that screen takes
 * (MSG_STATE_START_SUCCESS for the main screen's MSG_REGISTER_CLIENT, MSG_STATE_RUNNING for the
 * splash's MSG_REGISTER_CLIENT_SPLASH).
 */
public class NGManager {

    public static final NGManager INSTANCE = new NGManager();

    /**
     * Both showConnected and the cancels use this id, so each new connection replaces the earlier
     * connected notification.
     */
    public static final int NOTIFICATION_ID_CONNECTED = 10844;
    /**
     * Handed to core.start with the server's host and port.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 3000;

    private final V2RayCore core = new V2RayCore();
    /**
     * With one thread, a second startV2Ray waits until the first start attempt has finished.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Notifications and state broadcasts are always sent from the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Kept as the application context, which can safely outlive any screen.
     */
    private Context context;

    private NGManager() {
    }

    /** Registers the library's receiver; the app calls it once, after NGConst.initV2Lib. */
    public void registerReceiver(Context ctx) {
        context = ctx.getApplicationContext();
        // Being not exported, the receiver gets only the app's own broadcasts, such as those
        // AppConfig.sendToV2 sends.
        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast without the extra reads as 0.
                int msg = intent.getIntExtra(NGConst.BC_ACTION, 0);
                if (msg == NGConst.MSG_REGISTER_CLIENT || msg == NGConst.MSG_REGISTER_CLIENT_SPLASH) {
                    // For example, the splash's MSG_REGISTER_CLIENT_SPLASH while the core runs is
                    // answered with MSG_STATE_RUNNING.
                    send(!core.isRunning() ? NGConst.MSG_STATE_NOT_RUNNING
                            : msg == NGConst.MSG_REGISTER_CLIENT ? NGConst.MSG_STATE_START_SUCCESS : NGConst.MSG_STATE_RUNNING);
                } else if (msg == NGConst.MSG_STATE_STOP) {
                    stopJob();
                } else if (msg == NGConst.MSG_STATE_STOP_CYCLE) {
                    // Stops the core only, with no broadcast and no notification change.
                    core.stop();
                }
            }
        }, new IntentFilter(NGConst.BROADCAST_ACTION_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Starts the tunnel to the link's server, then broadcasts MSG_STATE_START_SUCCESS or _FAILURE. */
    public void startV2Ray(Context ctx, String rawConfig) {
        context = ctx.getApplicationContext();
        worker.execute(() -> {
            boolean started;
            try {
                NGModel server = NGConfigParser.INSTANCE.parse(rawConfig);
                // A null server short-circuits, so core.start is never called for a link without a
                // host or port.
                started = server != null && core.start(server.host, server.port, CONNECT_TIMEOUT_MILLIS);
            } catch (Exception e) {
                // A bad base64 body, non-numeric vmess port or malformed URI all count as a failed
                // start.
                started = false;
            }
            // A final copy of the result, for use in the posted lambda.
            boolean up = started;
            main.post(() -> {
                if (up) {
                    // The notification is shown before the success broadcast goes out.
                    showConnected();
                }
                send(up ? NGConst.MSG_STATE_START_SUCCESS : NGConst.MSG_STATE_START_FAILURE);
            });
        });
    }

    /** Ends the tunnel, broadcasts MSG_STATE_STOP_SUCCESS and shows the disconnected notification. */
    public void stopJob() {
        core.stop();
        notifications().cancel(NOTIFICATION_ID_CONNECTED);
        send(NGConst.MSG_STATE_STOP_SUCCESS);
        // The connected notification is removed before the disconnected one is shown.
        NGNotes.showDisconnected(context);
    }

    public void cancelNotification() {
        notifications().cancel(NOTIFICATION_ID_CONNECTED);
        // Also removes the disconnected notification that NGNotes shows.
        notifications().cancel(NGNotes.NOTIFICATION_CHANNEL_BG_ID_DC);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void send(int msg) {
        Intent intent = new Intent(NGConst.BROADCAST_ACTION_ACTIVITY);
        // The package limits delivery to the app's own receivers.
        intent.setPackage(NGConst.APP_PACKAGE_NAME);
        intent.putExtra(NGConst.BC_ACTION, msg);
        context.sendBroadcast(intent);
    }

    private void showConnected() {
        NotificationManager manager = notifications();
        // Notification channels exist only from Android O, and a notification needs one there;
        // creating an existing channel again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NGConst.APP_PACKAGE_NAME, NGConst.APP_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NGConst.APP_PACKAGE_NAME)
                .setSmallIcon(NGConst.APP_ICON)
                .setContentTitle(NGParser.getConnectedDesc(context))
                .setContentText(NGParser.getConnectedToDesc(context))
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID_CONNECTED, builder.build());
    }
}
