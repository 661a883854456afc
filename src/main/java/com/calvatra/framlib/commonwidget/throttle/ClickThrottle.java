/*
 * Decides whether a call repeats within one second by finding or creating a CallRecord for its
 * name in one static list shared by all callers, then asking that record.
 */
package com.calvatra.framlib.commonwidget.throttle;

/**
 * @Description:  避免快速点击
 */
public class ClickThrottle {

    private static RecentList<CallRecord> recentCalls = new RecentList<>(20);

    //判断是否快速点击

    public static boolean isRapidCall(Object call) {
        String name = "";
        if (call == null) {
            final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            // With no key, the method name at index 2 of the current stack trace is used, so
            // null-key calls resolving to the same name share one record.
            name = ste[2].getMethodName();
        } else {
            name = call.toString();
        }

        CallRecord record = null;
        for (CallRecord r: recentCalls.getItems()) {
            if (r.getName().equals(name)) {
                record = r;
                break;
            }
        }

        if (record == null) {
            record = new CallRecord(name);
            recentCalls.add(record);
        }

        return record.isRecent();
    }

}
