package com.norvoria.motherandbaby.testing;

import static org.junit.Assert.fail;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work that runs on Schedulers.io() and delivers on the main thread: idles
 * Robolectric's main looper until the condition holds (fails after 10 seconds).
 */
public final class MainLooper {

    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits until the app has started a service with the action (others started before it are passed over); its intent. */
    public static Intent serviceStarted(String action) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && action.equals(started[0].getAction()));
        return started[0];
    }
}
