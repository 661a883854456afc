/*
 * Builds, caches and cancels the single ongoing, minimum-importance notification that
 * UploadService shows while it runs in the foreground on Android O and later. The channel, manager
 * and notification are kept in static fields across calls, so cancelNotification does nothing
 * until createNotification has run on O or later.
 */
package com.norvoria.motherandbaby.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.norvoria.motherandbaby.R;

public class NotificationHelper {

    private static NotificationChannel channel;

    private static NotificationManager notificationManager;

    public static Notification notification;

    public static Notification createNotification(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (channel == null) {
                channel = new NotificationChannel("xmxb101", "新妈新宝", NotificationManager.IMPORTANCE_MIN);
            }
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationManager.createNotificationChannel(channel);
            // Below Android O nothing is built, and the current value of the static field is
            // returned as it is.
            if (notification == null) {
                notification = new NotificationCompat.Builder(context, "xmxb101")
                        .setContentTitle("新妈新宝")
                        .setContentText("时光成长")
                        .setSmallIcon(R.mipmap.logo)
                        .setAutoCancel(true)
                        .build();
            }
            // FLAG_NO_CLEAR is added after building so the user cannot swipe the notification
            // away; setting it again on the cached instance changes nothing.
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }
        return notification;
    }

    public static void cancelNotification() {
        if (notificationManager == null) {
            return;
        }
        // Id 1 is the id UploadService passes to startForeground.
        notificationManager.cancel(1);
    }

}
