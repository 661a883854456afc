/*
 * Counts whole calendar days between two date-times and ignores the time of day; the result is
 * negative when end is earlier than start.
 */
package com.norvoria.motherandbaby.view.calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * 日历计算工具
 */
public class CalendarUtils {

    /**
     * 两个时间之间相差的天数（按日期算，不计时分秒）
     */
    public static int daysBetween(DateTime start, DateTime end) {
        return Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays();
    }
}
