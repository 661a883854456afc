/*
 * Enters the foreground with a notification from NotificationHelper and stops itself at once; on
 * destruction it cancels that notification and leaves the foreground.
 */
package com.norvoria.motherandbaby.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class UploadOrtherService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Calling stopSelf right after startForeground means onDestroy follows soon after creation
        // returns.
        startForeground(1, NotificationHelper.createNotification(this));
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationHelper.cancelNotification();
        // Passing true also removes the foreground notification if it is still shown.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
