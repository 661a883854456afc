/*
 * Counts activity lifecycle events for the whole process: each resume, pause, start and stop
 * callback increments its own static counter, so every registered instance adds to the same shared
 * totals. Create, save-state and destroy callbacks are ignored, and nothing here resets or
 * decrements the counters.
 */
package com.norvoria.motherandbaby.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ActivityCounter implements Application.ActivityLifecycleCallbacks {

    private static int resumedCount;
    private static int pausedCount;
    private static int startedCount;
    private static int stoppedCount;

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        pausedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        stoppedCount++;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) { }
}
