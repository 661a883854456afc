/*
 * Wraps the Orhanobut Logger behind a global on/off switch.
 */
package com.calvatra.framlib.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    /**
     * Starts true, but no adapter is added until setEnabled(true) is called. Each log method
     * checks this flag before calling Logger.
     */
    public static boolean enabled = true;

    /**
     * Each call with true adds another AndroidLogAdapter. Passing false only stops output through
     * this class.
     */
    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
        if (enabled) {
            // 配置日志输出格式
            PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(0)
                    .methodOffset(7)
                    .tag("My custom tag")
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(config));
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Logger.d(msg);
        }
    }

    /**
     * Logger.t applies the tag to the next log call only.
     */
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Logger.t(tag).i(msg);
        }
    }

    public static void logWarning(String msg, Object... args) {
        if (enabled) {
            Logger.w(msg, args);
        }
    }

    public static void logError(String msg, Object... args) {
        if (enabled) {
            Logger.e(msg, args);
        }
    }

}
