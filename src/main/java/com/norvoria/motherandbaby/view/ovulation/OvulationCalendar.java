/*
 * Classifies days of a menstrual cycle from a period start, a cycle length in days (gapDays) and a
 * period length (cycleDays), stepping one day as 86400000 ms. It also answers month and week
 * layout questions for a Sunday-first calendar grid with zero-based months. The static methods
 * keep no state. The instance methods read per-month caches of Ovulation and HomePunchCalBean
 * lists through the static instance field, so getInstance must run before them.
 */
package com.norvoria.motherandbaby.view.ovulation;

import android.content.Context;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.entity.home.Ovulation;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;

import org.joda.time.DateTime;
import org.joda.time.Months;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排卵计算
 */

public class OvulationCalendar {

    private Date lastDate = null;
    private static OvulationCalendar instance = null;
    /**
     * Per-month lists keyed by buildKey, kept until the matching clear method runs.
     */
    private Map<String, List<Ovulation>> ovulationCache = new HashMap<>();
    private Map<String, List<HomePunchCalBean>> punchCache = new HashMap<>();

    /**
     * Counts the days among the first gapDays days after a cycle start, given in seconds, that
     * isCycleDay accepts. With gapDays 20 and cycleDays 5, days 1 to 4 qualify, giving 4.
     */
    public static int countCycleDays(long cycleTimestamp, int gapDays, int cycleDays) {
        int count = 0;
        long startTime = cycleTimestamp * 1000;
        long endTime = startTime + gapDays * 86400000L;
        for (long i = startTime; i < endTime; i += 86400000L) {
            boolean isCycle = isCycleDay(i, startTime, gapDays, cycleDays);
            if (isCycle) count++;
        }
        return count;
    }

    // 经期内，且位于下个周期开始前第19天到第10天之间
    private static boolean isCycleDay(long time, long cycleTimestamp, int gapDays, int cycleDays) {
        long startTime = cycleTimestamp;
        int intervalDays = (int) ((time - startTime) / 86400000L);
        // Math.abs keeps the remainder non-negative for days before the origin, because Java's %
        // keeps the dividend's sign.
        int mod = Math.abs(intervalDays % gapDays);
        if (mod >= cycleDays) return false;
        // n numbers the cycle holding the day, from 1; for n = 1 in a 28-day cycle the window is
        // days 9 to 18.
        int n = intervalDays / gapDays + 1;
        int secDay = gapDays * n - 10;
        if (secDay < intervalDays) return false;
        int bgnDay = secDay - 9;
        if (bgnDay > intervalDays) return false;
        return true;
    }

    /**
     * 构建排卵列表
     *
     * @param start       开始时间
     * @param end         截止时间
     * @param cycleTime   周期时间
     * @param gapDays     间隔时间
     * @param cycleDays   周期天数
     * @return List<Ovulation>
     */
    public static List<Ovulation> buildOvulationList(long start, long end, long cycleTime, int gapDays, int cycleDays) {
        // Emits one Ovulation per day from start up to, but excluding, end; start and end are in
        // milliseconds and cycleTime is in seconds. Each item stores its day in seconds along with
        // its getOvulationType class.
        List<Ovulation> newArrayList = new ArrayList<>();

        int type = 0;
        long cycleStartTime = cycleTime * 1000;
        // With a 28-day cycle, a start 29 days before the cycle start returns an empty list; 28
        // days before proceeds, and those early days get type 0.
        if (start < (cycleStartTime - gapDays * 24L * 60 * 60 * 1000)) return newArrayList;

        for (long i = start; i < end; i += 86400000L) {
            type = OvulationCalendar.getOvulationType(i, cycleStartTime, gapDays, cycleDays);

            Ovulation data = new Ovulation();
            data.setTime(i / 1000);
            data.setType(type);
            newArrayList.add(data);
        }

        return newArrayList;
    }

    /**
     * 判断月经类型
     *
     * @param time       毫秒
     * @param cycleTime  毫秒
     * @param gapDays    周期
     * @param cycleDays  周期天数
     * @return 0/1/2/3/4     无/经期/准经期/排卵日/排卵期
     */
    public static int getOvulationType(long time, long cycleTime, int gapDays, int cycleDays) {

        //最大加载到起始时间的点
        if (time < cycleTime) return 0;

        int type = 0;
        // Whole days since the cycle start, truncated; mod is the day's position inside its cycle.
        int intervalDays = (int) ((time - cycleTime) / 86400000L);
        int mod = Math.abs(intervalDays % gapDays);
        if (mod < cycleDays) {//月经期

            String pattern = AppTimeInfo.dayPattern;
            int markTxtDay = Integer.parseInt(AppTimeInfo.formatSeconds(pattern, time / 1000));//标记天数
            int userTxtDay = Integer.parseInt(AppTimeInfo.formatSeconds(AppTimeInfo.dayPattern, cycleTime / 1000)); //用户输入天数

            int n = intervalDays / gapDays;
            int aDay = (markTxtDay - userTxtDay);

            // On either branch, a day at or before the current time is type 1 and a later day is
            // type 2.
            if (n <= 1 && aDay == 0) {
                if (time / 1000 <= AppTimeInfo.currentSeconds()) {
                    type = 1;
                } else {
                    type = 2;
                }

            } else {
                if (time / 1000 <= AppTimeInfo.currentSeconds()) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        } else {
            // Outside the period, n numbers the next cycle start. exDay is 14 days before that
            // start, and the window runs from 19 to 10 days before it. For a 28-day cycle, day 14
            // is type 3, days 9 to 18 otherwise are type 4, and the rest stay 0.
            int n = intervalDays / gapDays + 1;
            int exDay = gapDays * n - 14;
            int ovuDay = gapDays * n - 10;
            int secDay = ovuDay - 9;

            if (exDay == intervalDays) {
                type = 3;
            } else if (ovuDay >= intervalDays && secDay <= intervalDays && exDay != intervalDays) {
                type = 4;
            }
        }

        return type;
    }
/**
 * 判断月经类型
 *
 * @param time       毫秒
 * @param cycleTime  毫秒
 * @param gapDays    周期
 * @param cycleDays  周期天数
 * @return 6/96/96-6*距排卵日天数/18     经期/排卵日/排卵期/其他
 */
    public static int getOvulationScore(long time, long cycleTime, int gapDays, int cycleDays) {
        // There is no early return for days before cycleTime here.
        int type = 0;
        int intervalDays = (int) ((time - cycleTime) / 86400000L);

        int mod = Math.abs(intervalDays % gapDays);
        if (mod < cycleDays) {
            type = 6;
        } else {
            int n = intervalDays / gapDays + 1;
            int exDay = gapDays * n - 14;
            int ovuDay = gapDays * n - 10;
            int secDay = ovuDay - 9;
            if (exDay == intervalDays) {
                type = 96;
            } else if (ovuDay >= intervalDays && secDay <= intervalDays) {
                // The score drops by 6 per day away from the ovulation day. For a 28-day cycle,
                // day 12 scores 96 - 12 = 84 and day 9 scores 66.
                type = 96 - Math.abs(exDay - intervalDays) * 6;
            } else {
                type = 18;
            }
        }
        return type;
    }

    /**
     * 获取月第一天星期
     */
    public static int getFirstWeekday(int year, int month) {
        // The month is zero-based, and the result is Calendar's DAY_OF_WEEK, from 1 for Sunday to
        // 7 for Saturday.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static synchronized OvulationCalendar getInstance(Context context) {
        if (null == instance) {
            instance = new OvulationCalendar();
        }
        return instance;
    }


    /**
     * Both dates move to the first of their month, so the days are ignored: the last day of one
     * month to the first of the next gives 1.
     */
    public static int monthsBetween(DateTime mStart, DateTime mEnd) {
        Months start = Months.monthsBetween(mStart.withDayOfMonth(1).toLocalDate(), mEnd.withDayOfMonth(1).toLocalDate());
        return start.getMonths();
    }

    public static int daysInMonth(int year, int month) {
        // The month is zero-based, hence the + 1. Leap years follow the Gregorian rule, so 2000
        // gives 29 and 1900 gives 28. An out-of-range month returns -1.
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return -1;
        }
    }

    public static int weeksInMonth(int year, int month) {
        // Counts the leading weekday offset plus the day count, rounded up to whole weeks. A
        // 31-day month starting Saturday gives 7 + 31 - 1 = 37 cells, which needs 6 rows.
        int totalDays = getFirstWeekday(year, month) + daysInMonth(year, month) - 1;

        int dd = totalDays % 7;
        int zz = totalDays / 7;
        if (dd != 0) {
            zz = zz + 1;
        }
        return zz;
    }

    /**
     * Returns the zero-based row of a day as (first weekday + day - 1) / 7. A Saturday ends its
     * row, so its offset is lowered by one. In a month starting Wednesday, Saturday the 4th gives
     * (4 + 3 - 1) / 7 = 0.
     */
    public static int weekOfMonth(int year, int month, int day) {
        int firstWeekDay = getFirstWeekday(year, month);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        int offsetDay = day;

        if (week == Calendar.SATURDAY) {
            offsetDay--;
        }
        return (firstWeekDay + offsetDay - 1) / 7;
    }

    /**
     * Widens both dates to whole weeks: the start moves back to the Saturday before its week and
     * the end moves forward to the Saturday ending its week. The result is that span in weeks
     * minus one, so two dates in the same week give 0.
     */
    public static int weeksBetween(int sy, int sm, int sd, int ey, int em, int ed) {
        Calendar sCal = Calendar.getInstance();
        Calendar eCal = Calendar.getInstance();
        sCal.set(sy, sm, sd);
        eCal.set(ey, em, ed);
        // 获取开始周
        sCal.add(Calendar.DAY_OF_MONTH, -sCal.get(Calendar.DAY_OF_WEEK));
        eCal.add(Calendar.DAY_OF_MONTH, 7 - eCal.get(Calendar.DAY_OF_WEEK));

        long diffInMillis = eCal.getTimeInMillis() - sCal.getTimeInMillis();
        return (int) (diffInMillis / (1000 * 60 * 60 * 24 * 7.0f) - 1);
    }

    private static String buildKey(int year, int month) {
        return String.format("%s:%s", year, month);
    }

    /**
     * Appends newList to the month's stored list, creating the entry on first use. It returns that
     * stored list, so the caller's later edits show in the cache. Items already present are not
     * filtered out.
     */
    public List<HomePunchCalBean> cachePunchList(int year, int month, List<HomePunchCalBean> newList) {
        String key = buildKey(year, month);
        List<HomePunchCalBean> curList = instance.punchCache.get(key);
        if (null == curList) {
            curList = new ArrayList<>();
            curList.removeAll(newList);
            curList.addAll(newList);
            instance.punchCache.put(key, curList);
        } else {
            curList.addAll(newList);
        }
        return curList;
    }

    /**
     * Works like cachePunchList, but on the ovulation cache.
     */
    public List<Ovulation> cacheOvulationList(int year, int month, List<Ovulation> newList) {
        String key = buildKey(year, month);
        List<Ovulation> curList = instance.ovulationCache.get(key);
        if (null == curList) {
            curList = new ArrayList<>();
            curList.removeAll(newList);
            curList.addAll(newList);
            instance.ovulationCache.put(key, curList);
        } else {
            curList.addAll(newList);
        }
        return curList;
    }

    /**
     * An absent month gets an empty stored list, so the result is never null and adding to it
     * fills the cache.
     */
    public List<HomePunchCalBean> getPunchList(int year, int month) {
        String key = buildKey(year, month);
        List<HomePunchCalBean> dataList = instance.punchCache.get(key);
        if (dataList == null) {
            dataList = new ArrayList<>();
            instance.punchCache.put(key, dataList);
        }
        return dataList;
    }

    public List<Ovulation> getOvulationList(int year, int month) {
        String key = buildKey(year, month);
        List<Ovulation> dataList = instance.ovulationCache.get(key);
        if (dataList == null) {
            dataList = new ArrayList<>();
            instance.ovulationCache.put(key, dataList);
        }
        return dataList;
    }

    public void clearOvulationCache() {
        instance.ovulationCache.clear();
    }

    public void clearPunchCache() {
        instance.punchCache.clear();
    }


    /**
     * Uses plain arithmetic: year 1 month 11 to year 2 month 1 gives 12 + (1 - 11) = 2, and an
     * earlier end gives a negative result.
     */
    public static int monthDiff(int startYear, int startMonth, int endYear, int endMonth) {
        return (endYear - startYear) * 12 + (endMonth - startMonth);
    }

    public OvulationCalendar() {
    }


}
