/*
 * Provides an app-wide event bus over one RxJava subject. Posts are delivered only to current
 * subscribers. Sticky posts also store the latest object of each class, and toStickyObservable
 * replays that object to late subscribers. postWithCode wraps payloads in BusEvent so that
 * toObservableWithCode can filter them by code.
 */
package com.calvatra.framlib.util.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RxBus instance;
    /**
     * toSerialized lets several threads call onNext at once while subscribers still receive events
     * one at a time.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();
    /**
     * Holds one object per class; a new sticky post of the same class replaces the earlier one.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void postWithCode(int code, Object o) {
        subject.onNext(new BusEvent(code, o));
    }

    public void post(Object o) {
        subject.onNext(o);
    }

    public void postStickyWithCode(int code, Object o) {
        synchronized (stickyEvents) {
            // The raw object is stored under its own class, while subscribers receive it wrapped
            // in a BusEvent.
            stickyEvents.put(o.getClass(), o);
        }
        postWithCode(code, o);
    }

    public void postSticky(Object o) {
        synchronized (stickyEvents) {
            stickyEvents.put(o.getClass(), o);
        }
        post(o);
    }

    public void clearSticky() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    public <T> Observable<T> toObservable(final Class<T> type) {
        // Only events posted after subscribing arrive, and they are delivered on the Android main
        // thread.
        return subject.ofType(type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BusEvent> toObservableWithCode(final int code, final Class<BusEvent> type) {
        synchronized (stickyEvents) {
            Observable<BusEvent> observable = subject.ofType(type);
            // Finds an entry only when a BusEvent object itself was posted as sticky, because the
            // lookup key is the given class.
            final Object event = stickyEvents.get(type);
            if (event != null) {
                // With such an entry, only events with a matching code whose content is itself a
                // BusEvent pass, and that content is emitted in place of the wrapper.
                return observable.filter((io.reactivex.functions.Predicate<BusEvent>) t -> t.getCode() == code && type.isInstance(t.getContent()))
                        .map(t -> t.getContent())
                        .cast(type);
            } else {
                // No scheduler is applied here, so events arrive on the thread that posted them.
                return observable.filter(t -> t.getCode() == code);
            }
        }
    }

    public <T> Observable<T> toStickyObservable(final Class<T> type) {
        synchronized (stickyEvents) {
            Observable<T> observable = subject.ofType(type);
            final Object event = stickyEvents.get(type);

            if (event != null) {
                // Each new subscriber first gets the stored object, then every later post of that
                // type.
                return observable.mergeWith(Observable.create(emitter -> emitter.onNext(type.cast(event))));
            } else {
                return observable;
            }
        }
    }
}
