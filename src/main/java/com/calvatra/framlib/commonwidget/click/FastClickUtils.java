/*
 * Reports a click as too fast when it has the same view id as the previous call and comes less
 * than 500 ms after it. Only the last id and time are kept, and every call overwrites them, so a
 * click on another view resets the check.
 */
package com.calvatra.framlib.commonwidget.click;

/**
 * 防止连续点击: 同一控件500毫秒内的再次点击算作过快
 */
public class FastClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static int lastViewId;
    private static long lastClickTime;

    public static synchronized boolean isFastClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < MIN_INTERVAL;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
