package com.norvoria.motherandbaby.module.tools;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.throttle.RecentList;

import java.lang.reflect.Field;

/** ClickThrottle drops a second tap on the same view within a second; a test that taps one view twice forgets the first tap. */
public final class Taps {

    private Taps() {
    }

    public static void forget() {
        try {
            Field calls = ClickThrottle.class.getDeclaredField("recentCalls");
            calls.setAccessible(true);
            calls.set(null, new RecentList<>(20));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
