package com.calvatra.framlib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times of the app. Server times are Unix seconds; the pattern formatters take seconds,
 * the parsers return milliseconds (0 when the text does not match), and the clock readers say in
 * their name which unit they give. Several screens name the same pattern or method differently:
 * each such name below stands for the one next to it.
 */
public class AppTimeInfo {

    /** Year-month-day, e.g. 2024-03-08. */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = DATE_FORMAT;
    public static final String FORMAT_DATE = DATE_FORMAT;
    public static final String PATTERN_DATE = DATE_FORMAT;
    public static final String PATTERN_DAY = DATE_FORMAT;
    public static final String DATE_PATTERN_YMD = DATE_FORMAT;
    public static final String dateFormat = DATE_FORMAT;
    public static final String datePattern = DATE_FORMAT;
    public static final String ymdFormat = DATE_FORMAT;
    public static final String INVITE_TIME_FORMAT = DATE_FORMAT;
    public static final String PRIZE_DATE_PATTERN = DATE_FORMAT;
    public static final String DEADLINE_PATTERN = DATE_FORMAT;

    /** Date and time to the minute, e.g. 2024-03-08 14:05. */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DATE_TIME_PATTERN = DATE_TIME_FORMAT;
    public static final String PATTERN_DATE_TIME = DATE_TIME_FORMAT;
    public static final String FORMAT_DATETIME = DATE_TIME_FORMAT;
    public static final String FORMAT_DATE_TIME = DATE_TIME_FORMAT;
    public static final String TIME_FORMAT = DATE_TIME_FORMAT;
    public static final String TIME_PATTERN = DATE_TIME_FORMAT;
    public static final String DEFAULT_FORMAT = DATE_TIME_FORMAT;
    public static final String DEFAULT_PATTERN = DATE_TIME_FORMAT;
    public static final String PATTERN_ACCEPT_TIME = DATE_TIME_FORMAT;
    public static final String PATTERN_ORDER_TIME = DATE_TIME_FORMAT;
    public static final String PATTERN_CREATE_TIME = DATE_TIME_FORMAT;
    public static final String TRANSACTION_TIME_FORMAT = DATE_TIME_FORMAT;
    public static final String MSG_TIME_PATTERN = DATE_TIME_FORMAT;

    /** Time of day, e.g. 14:05. */
    public static final String FORMAT_TIME = "HH:mm";
    public static final String PATTERN_TIME = FORMAT_TIME;

    /** Day of the month, two digits. */
    public static final String FORMAT_DAY = "dd";
    public static final String dayPattern = FORMAT_DAY;

    /** Date as shown to the user, e.g. 2024年03月08日. */
    public static final String DISPLAY_DATE_FORMAT = "yyyy年MM月dd日";
    public static final String PATTERN_DISPLAY = DISPLAY_DATE_FORMAT;
    public static final String dateDisplayFormat = DISPLAY_DATE_FORMAT;
    public static final String BIRTHDAY_DISPLAY_FORMAT = DISPLAY_DATE_FORMAT;
    public static final String FORMAT_DISPLAY_DATE = DISPLAY_DATE_FORMAT;

    /** Date as a picker writes it, e.g. 1990年1月1日. */
    public static final String BIRTHDAY_INPUT_FORMAT = "yyyy年M月d日";
    public static final String FORMAT_CN_DATE = BIRTHDAY_INPUT_FORMAT;

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    // ---- clock ----

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return currentTimeMillis();
    }

    public static long getNowMillis() {
        return currentTimeMillis();
    }

    public static long nowMillis() {
        return currentTimeMillis();
    }

    public static long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeSeconds() {
        return currentSeconds();
    }

    public static long getCurrentSeconds() {
        return currentSeconds();
    }

    public static long nowSeconds() {
        return currentSeconds();
    }

    public static long getCurrentTime() {
        return currentSeconds();
    }

    public static long secondsToMillis(long seconds) {
        return seconds * 1000L;
    }

    // ---- formatting by pattern ----

    /** Formats a time in seconds with the given pattern. */
    public static String formatSeconds(String pattern, long seconds) {
        return formatMillis(seconds * 1000L, pattern);
    }

    public static String formatTime(String pattern, long seconds) {
        return formatSeconds(pattern, seconds);
    }

    public static String formatDate(String pattern, long seconds) {
        return formatSeconds(pattern, seconds);
    }

    public static String format(String pattern, long seconds) {
        return formatSeconds(pattern, seconds);
    }

    public static String formatByPattern(String pattern, long seconds) {
        return formatSeconds(pattern, seconds);
    }

    public static String formatTimestamp(String pattern, long seconds) {
        return formatSeconds(pattern, seconds);
    }

    public static String formatDateTime(String pattern, long seconds) {
        return formatSeconds(pattern, seconds);
    }

    /** Formats a time in milliseconds with the given pattern. */
    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatDate(Date date) {
        return formatMillis(date.getTime(), DATE_FORMAT);
    }

    public static String formatYmd(Date date) {
        return formatDate(date);
    }

    /** Year-month-day of a time in seconds. */
    public static String formatDate(long seconds) {
        return formatSeconds(DATE_FORMAT, seconds);
    }

    /** Date and time of a time in milliseconds, e.g. a comment's publish time. */
    public static String formatTimestamp(long millis) {
        return formatMillis(millis, DATE_TIME_FORMAT);
    }

    public static String formatPublishTime(long millis) {
        return formatTimestamp(millis);
    }

    public static String formatDateTime(long millis) {
        return formatTimestamp(millis);
    }

    public static String formatDisplayTime(long seconds) {
        return formatSeconds(DATE_TIME_FORMAT, seconds);
    }

    /**
     * A chat message's time (seconds): only the time for today, month-day and time within the
     * year, else the full date and time.
     */
    public static String formatChatTime(long seconds) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000L);
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return formatSeconds(DATE_TIME_FORMAT, seconds);
        }
        if (time.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return formatSeconds("MM-dd HH:mm", seconds);
        }
        return formatSeconds(FORMAT_TIME, seconds);
    }

    /** Weekday of a time in seconds, e.g. 周一. */
    public static String getDayLabel(long seconds) {
        return formatSeconds("EEE", seconds);
    }

    // ---- durations ----

    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    public static String format(long millis) {
        return formatDuration(millis);
    }

    public static String formatMillis(long millis) {
        return formatDuration(millis);
    }

    public static String formatProgress(long millis) {
        return formatDuration(millis);
    }

    /** A countdown in milliseconds with its days, e.g. 2天03:04:05. */
    public static String formatCountdown(long millis) {
        long days = millis / DAY_MILLIS;
        String rest = formatDuration(millis % DAY_MILLIS);
        if (millis % DAY_MILLIS < 3600 * 1000L) {
            rest = "00:" + rest;
        }
        return days > 0 ? days + "天" + rest : rest;
    }

    /** What is left of a span in milliseconds, e.g. 3天5小时, or 5小时20分 under a day. */
    public static String formatRemainingTime(long millis) {
        long minutes = Math.max(0, millis) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        return hours + "小时" + minutes % 60 + "分";
    }

    // ---- parsing ----

    /** Parses text with the pattern to milliseconds; 0 when it does not match. */
    public static long parseTime(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseToMillis(String pattern, String text) {
        return parseTime(pattern, text);
    }

    public static long parseMillis(String pattern, String text) {
        return parseTime(pattern, text);
    }

    public static long parseDate(String pattern, String text) {
        return parseTime(pattern, text);
    }

    public static long dateToMillis(String pattern, String text) {
        return parseTime(pattern, text);
    }

    // ---- calendar fields of a time in seconds ----

    private static Calendar calendarOf(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar;
    }

    public static int getYear(long seconds) {
        return calendarOf(seconds).get(Calendar.YEAR);
    }

    /** Month of the year, 1 to 12. */
    public static int getMonth(long seconds) {
        return calendarOf(seconds).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long seconds) {
        return calendarOf(seconds).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfMonth(long seconds) {
        return getDay(seconds);
    }

    /** Midnight (milliseconds) of the day holding a time in seconds. */
    public static long dayStartMillis(long seconds) {
        Calendar calendar = calendarOf(seconds);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Whether a time in milliseconds falls on today. */
    public static boolean isToday(long millis) {
        return compareDays(millis, System.currentTimeMillis()) == 0;
    }

    // ---- comparing ----

    /** Compares the days (not the times) of two times in milliseconds: -1, 0 or 1. */
    public static int compareDays(long millis1, long millis2) {
        return Long.compare(dayStartMillis(millis1 / 1000), dayStartMillis(millis2 / 1000));
    }

    public static int compareDay(long millis1, long millis2) {
        return compareDays(millis1, millis2);
    }

    public static int compareTimes(long millis1, long millis2) {
        return compareDays(millis1, millis2);
    }

    /** Whole calendar days from the first time to the second (milliseconds), negative if before. */
    public static int daysBetween(long fromMillis, long toMillis) {
        return (int) Math.round((dayStartMillis(toMillis / 1000) - dayStartMillis(fromMillis / 1000)) / (double) DAY_MILLIS);
    }

    /** Whether two chat times (seconds) are within five minutes of each other. */
    public static boolean isCloseTime(long seconds1, long seconds2) {
        return Math.abs(seconds1 - seconds2) < 5 * 60;
    }

    public static boolean isCloseInTime(long seconds1, long seconds2) {
        return isCloseTime(seconds1, seconds2);
    }

    /**
     * A baby's age on a day (both in seconds): 3天 in the first month, 2个月5天 in the first year,
     * then 1岁2个月.
     */
    public static String getAgeText(long birthSeconds, long nowSeconds) {
        Calendar now = calendarOf(nowSeconds);
        int months = 0;
        Calendar next = calendarOf(birthSeconds);
        next.add(Calendar.MONTH, 1);
        while (!next.after(now)) {
            months++;
            next = calendarOf(birthSeconds);
            next.add(Calendar.MONTH, months + 1);
        }
        Calendar monthDay = calendarOf(birthSeconds);
        monthDay.add(Calendar.MONTH, months);
        int days = daysBetween(monthDay.getTimeInMillis(), now.getTimeInMillis());
        if (months == 0) {
            return Math.max(0, days) + "天";
        }
        if (months < 12) {
            return months + "个月" + days + "天";
        }
        return months / 12 + "岁" + months % 12 + "个月";
    }

    public static String getMonthAge(long birthSeconds, long nowSeconds) {
        return getAgeText(birthSeconds, nowSeconds);
    }
}
