package com.calvatra.framlib.util;

import com.orhanobut.logger.a_2;
import com.orhanobut.logger.f_2;
import com.orhanobut.logger.h;

public class LogUtils {

    /**
     * Gates every log method below and starts as true.
     */
    public static boolean enabled = true;

    /**
     * The logger is configured only when enabling. Disabling only silences these methods.
     */
    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
        if (enabled) {
            // 配置日志输出格式
            h config = h.j()
                    .d(false)
                    .b(0)
                    .c(7)
                    .e("My custom tag")
                    .a();

            f_2.a(new a_2(config));
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            f_2.b(msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            f_2.c(tag,msg);
        }
    }

    public static void logWarning(String msg, Object... args) {
        if (enabled) {
            f_2.d(msg, args);
        }
    }

    public static void logError(String msg, Object... args) {
        if (enabled) {
            f_2.e(msg, args);
        }
    }

}
