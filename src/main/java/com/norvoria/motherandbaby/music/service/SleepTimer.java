/*
 * Process-wide countdown that stops the service's playback when time runs out. init must be called
 * before start or cancel, because both use the stored handler; the service does this in onCreate.
 * Each tick on that handler subtracts a second, reports what is left, and schedules the next tick.
 */
package com.norvoria.motherandbaby.music.service;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * 睡眠定时器
 */

public class SleepTimer {
    private long remainingMillis;
    private Callback<Long> callback;
    private PlayService service;
    private Handler handler;

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            remainingMillis -= 1000;
            if (remainingMillis >= 0) {
                // Send the remaining time again.
                callback.accept(remainingMillis);
                // Delay next tick
                handler.postDelayed(this, 1000);
            } else {
                // Time is up: stop playback.
                service.stopPlayback();
            }
        }
    };

    public void cancel() {
        handler.removeCallbacks(tickTask);
    }

    public void init(@NonNull PlayService service,
                     @NonNull Handler handler,
                     @NonNull Callback<Long> callback) {
        this.service = service;
        this.handler = handler;
        this.callback = callback;
    }

    public void start(long millis) {
        cancel();

        if (millis > 0) {
            // Adds a second because the first tick runs immediately and subtracts one before
            // reporting: start(3000) reports 3000, 2000, 1000 and 0, and the next tick stops
            // playback.
            remainingMillis = millis + 1000;
            handler.post(tickTask);
        } else {
            // Zero or a negative value only cancels and reports 0; playback is not stopped.
            remainingMillis = 0;
            callback.accept(0L);
        }
    }

    private static class InstanceHolder {
        private static final SleepTimer INSTANCE = new SleepTimer();
    }

    public static SleepTimer getInstance() {
        return SleepTimer.InstanceHolder.INSTANCE;
    }

    private SleepTimer() {
        // Inhibit initialization.
    }

}
