/*
 * Runs one delayed callback on the Android main thread through an RxJava timer and keeps the
 * subscription handle in a static field, so cancelTimer can dispose it from anywhere. Each
 * scheduleCallback overwrites that handle, so cancelTimer reaches only the most recently
 * subscribed timer.
 */
package com.norvoria.motherandbaby.util;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DelayTimer {
    /**
     * 延时定时器的订阅
     */
    private static Disposable timerDisposable;
    /**
     * Disposes and clears the stored handle. It does nothing when no handle is stored, and leaves
     * the field as it is when the handle is already disposed.
     */
    public static void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public static void scheduleCallback(long delay, DelayCallback callback) {
        // Observable.timer emits a single 0L after the delay and then completes, so onDelayed
        // receives 0 rather than the delay value.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The callback is skipped while no handle is stored.
                        if (timerDisposable != null) {
                            if (null != callback) {
                                callback.onDelayed(aLong);
                            }
                        }

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        self = d;
                        timerDisposable = d;
                    }

                    // This subscription's own handle, compared on completion so that a finished
                    // timer clears the shared field only when no later timer has replaced it.
                    private Disposable self;

                    // Both this and onComplete() end in cancelTimer while this timer still owns the stored
                    // handle, which also clears it.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (timerDisposable == self) {
                            cancelTimer();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (timerDisposable == self) {
                            cancelTimer();
                        }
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
