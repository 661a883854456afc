package com.norvoria.motherandbaby.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Collection;

import sun.misc.Unsafe;

/**
 * Before each test, empties the static state that the app keeps for the life of its process and
 * that would otherwise pass from one test's application to the next: ButterKnife's and
 * ClickThrottle's click debouncing (their "enable again" never runs once a test's looper is gone),
 * the activity stack, cached preferences and user, the object cache, the event bus and the
 * loading dialog. Fields are read and written without initializing their class (this runs before
 * the main looper exists, which some static initializers need); a class not yet initialized has
 * nothing to empty.
 */
public class ResetStatics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        clear("com.calvatra.framlib.commonwidget.throttle.ClickThrottle", "recentCalls", "items");
        clear("com.calvatra.framlib.baseapp.ActivityStack", "instance", "activities");
        set("com.calvatra.framlib.util.PrefsUtils", "preferences", null);
        set("com.calvatra.framlib.util.ObjectCache", "instance", null);
        set("com.calvatra.framlib.util.bus.RxBus", "instance", null);
        set("com.calvatra.framlib.commonwidget.LoadingDialog", "dialog", null);
        set("com.norvoria.motherandbaby.Dapplication", "personalInfo", null);
        set("com.norvoria.motherandbaby.module.tools.naydo.fragment.NayDoFilterFragment", "instance", null);
        set("com.norvoria.motherandbaby.Dapplication", "actionClickListener", null);
        for (String located : new String[]{"location", "cityCode", "countyCode"}) set("com.norvoria.motherandbaby.Dapplication", located, null);
    }

    private static final Unsafe UNSAFE;

    static {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            UNSAFE = (Unsafe) theUnsafe.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Field field(String className, String name) throws ReflectiveOperationException {
        return Class.forName(className, false, ResetStatics.class.getClassLoader()).getDeclaredField(name);
    }

    private static void set(String className, String name, Object value) {
        try {
            Field field = field(className, name);
            Object base = UNSAFE.staticFieldBase(field);
            long offset = UNSAFE.staticFieldOffset(field);
            if (field.getType() == boolean.class) {
                UNSAFE.putBooleanVolatile(base, offset, (Boolean) value);
            } else {
                UNSAFE.putObjectVolatile(base, offset, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties the collection held in field {@code inner} of the object in static field {@code name}. */
    private static void clear(String className, String name, String inner) {
        try {
            Field field = field(className, name);
            Object holder = UNSAFE.getObjectVolatile(UNSAFE.staticFieldBase(field), UNSAFE.staticFieldOffset(field));
            if (holder != null) {
                Field items = holder.getClass().getDeclaredField(inner);
                items.setAccessible(true);
                ((Collection<?>) items.get(holder)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
