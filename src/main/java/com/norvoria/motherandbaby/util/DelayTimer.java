package com.norvoria.motherandbaby.util;

import androidx.annotation.NonNull;

import b.a.v.a.b_2;
import b.a.v.a.d_2;
import b.a.v.b.c_2;

import java.util.concurrent.TimeUnit;

/**
 * Only one handle is kept. Scheduling again replaces it, so cancelTimer reaches only the latest
 * timer.
 */
public class DelayTimer {
    /**
     * 延时定时器的订阅
     */
    private static c_2 timerDisposable;
    public static void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.f()) {
            timerDisposable.g();
            timerDisposable = null;
        }
    }

    /**
     * delay is passed with TimeUnit.MILLISECONDS.
     */
    public static void scheduleCallback(long delay, DelayCallback callback) {
        b_2.d(delay, TimeUnit.MILLISECONDS)
                .e(io.reactivex.rxjava3.android.b.b_2.b())
                .a(new d_2<Long>() {
                    @Override
                    public void a(@NonNull Long aLong) {
                        // A null field means cancelTimer has already run, so a tick arriving after
                        // that is dropped.
                        if (timerDisposable != null) {
                            if (null != callback) {
                                callback.onDelayed(aLong);
                            }
                        }

                    }

                    @Override
                    public void e(@NonNull c_2 d) {
                        timerDisposable = d;
                    }

                    // Both this and b() end in cancelTimer, which also clears the stored handle.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelTimer();
                    }

                    @Override
                    public void b() {
                        cancelTimer();
                    }
                });
    }

    /**
     * 延时回调
     */
    public interface DelayCallback {
        void onDelayed(long delay);
    }
}
