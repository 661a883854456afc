package com.calvatra.framlib.util.bus;

import b.a.g_2;
import b.a.x.b_2;
import b.a.x.d_2;

import io.reactivex.android.b.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {
    /**
     * volatile is needed for the double-checked locking, so other threads never see a partly built
     * instance.
     */
    private static volatile RxBus instance;
    private final d_2<Object> subject = b_2.h0().f0();
    /**
     * Keyed by the event's runtime class, so a new sticky post of the same class replaces the old
     * one. A lookup by a superclass does not find it.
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
        subject.a(new BusEvent(code, o));
    }

    public void post(Object o) {
        subject.a(o);
    }

    public void postStickyWithCode(int code, Object o) {
        synchronized (stickyEvents) {
            // The event is stored before it is posted, so a subscriber that looks up sticky events
            // afterwards can find it.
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

    public <T> g_2<T> toObservable(final Class<T> type) {
        return subject.J(type).d0(b.a.w.a_2.b()).W(b.a.w.a_2.b()).H(a_2.a());
    }

    public g_2<BusEvent> toObservableWithCode(final int code, final Class<BusEvent> type) {
        // The lookup and the stream assembly share the lock with postSticky, so neither sees a
        // half-finished update.
        synchronized (stickyEvents) {
            g_2<BusEvent> observable = subject.J(type);
            final Object event = stickyEvents.get(type);
            if (event != null) {
                // The predicate requires both an equal code and content of the given type.
                return observable.w((b.a.q.g_2<BusEvent>) t -> t.getCode() == code && type.isInstance(t.getContent()))
                        .E(t -> t.getContent())
                        .h(type);
            } else {
                return observable;
            }
        }
    }

    public <T> g_2<T> toStickyObservable(final Class<T> type) {
        synchronized (stickyEvents) {
            g_2<T> observable = subject.J(type);
            final Object event = stickyEvents.get(type);

            if (event != null) {
                // The stored sticky event is cast to the requested type.
                return observable.G(g_2.n(emitter -> emitter.a(type.cast(event))));
            } else {
                return observable;
            }
        }
    }
}
