/*
 * Per-name throttle timestamp: isRecent returns false and records the time when over 1000 ms
 * passed since the last accepted call, else true without updating, so a first call always passes.
 */
package com.calvatra.framlib.commonwidget.throttle;

import java.util.Calendar;

public class CallRecord {

    private String name;
    private long lastTime = 0;

    public CallRecord(String name) {
        this.name = name;
    }


    //判断是否快速点击
    public boolean isRecent() {
        long now = Calendar.getInstance().getTimeInMillis();
        //1s内连续点击算快速点击
        if (now - lastTime > 1000) {
            lastTime = now;
            return false;
        }

        return true;
    }

    public String getName() {
        return this.name;
    }

}
