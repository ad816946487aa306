/*
 * Posts an auto-cancelling disconnection notification whose text comes from the disconnect_desc
 * preference, falling back to a fixed message. Title, icon and channel come from NGConst, so
 * NGConst.initV2Lib must run first for them to match the app. Tapping the notification opens the
 * app's launch activity when the package manager returns one.
 */
package com.dorralor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NGNotes {

    /**
     * Fixed id passed to notify, so each call replaces the previous disconnection notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_CHANNEL_BG_ID_DC = 10845;

    public static void showDisconnected(Context context) {
        String text = NGConfig.getPrefs(context, "disconnect_desc", ("Vpn Disconnected, Tap to connect"));

        NotificationManager mNotificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;
        String channelId = null;

        // From Android O a channel is required; it is created on every call with the package name
        // as id, and creating it again with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = NGConst.APP_PACKAGE_NAME;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, NGConst.APP_NAME, importance);
            mNotificationManager.createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(context, channelId);
            builder.setSmallIcon(NGConst.APP_ICON);
            builder.setContentText(text);
            builder.setContentTitle(NGConst.APP_NAME);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setChannelId(NGConst.APP_PACKAGE_NAME);
            builder.setContentTitle(NGConst.APP_NAME);

            // Failures while building the tap action are swallowed, so the notification is still
            // posted, only without a content intent.
            try {
                Intent startActivityIntent = context.getPackageManager().getLaunchIntentForPackage(NGConst.APP_PACKAGE_NAME);
                if (startActivityIntent != null) {
                    // CLEAR_TOP with SINGLE_TOP reuses a launch activity already on top instead of
                    // stacking a new copy.
                    int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                    startActivityIntent.setFlags(flags);
                    // FLAG_IMMUTABLE keeps the pending intent's contents fixed once it is handed
                    // to the system.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                }
            } catch (Exception e) {

            }
        } else {
            // Before O the channel id given to the builder is ignored, so no channel is created on
            // this path.
            builder = new NotificationCompat.Builder(context, NGConst.APP_PACKAGE_NAME);
            builder.setSmallIcon(NGConst.APP_ICON);
            builder.setContentTitle(NGConst.APP_NAME);
            builder.setContentText(text);
            builder.setAutoCancel(true);

            try {
                Intent startActivityIntent = context.getPackageManager().getLaunchIntentForPackage(NGConst.APP_PACKAGE_NAME);
                if (startActivityIntent != null) {
                    int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                    startActivityIntent.setFlags(flags);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                }
            } catch (Exception e) {

            }
        }

        Notification notification = builder.build();
        mNotificationManager.notify(NOTIFICATION_CHANNEL_BG_ID_DC, notification);
    }

    public static void showConnecting() {

    }

}
