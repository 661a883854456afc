/*
 * Vertical container that adds a month calendar at its top and exposes it for paging, returning to
 * today and wiring listeners. setOvulationData rebuilds a shared ovulation cache grouped by month
 * and then redraws the calendar pages. It also records each runnable passed to its postDelayed so
 * that cancelPending can remove any that are still waiting.
 */
package com.norvoria.motherandbaby.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.Ovulation;
import com.norvoria.motherandbaby.view.calendar.month.MonthCalendarView;
import com.norvoria.motherandbaby.view.ovulation.CalendarListener;
import com.norvoria.motherandbaby.view.ovulation.OvulationCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 排卵日历：上方月日历，下方日程列表（布局中的 rvScheduleList）
 */
public class ScheduleLayout extends LinearLayout {

    private MonthCalendarView monthCalendar;
    private final List<Runnable> pending = new ArrayList<>();

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new MonthCalendarView(context);
        // The calendar's height comes from a dimension resource; children declared in XML, such as
        // the schedule list, are added after the calendar.
        addView(monthCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.schedule_month_height)));
    }

    public void setOnCalendarClickListener(CalendarListener listener) {
        monthCalendar.setOnCalendarClickListener(listener);
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        // The view is looked up on each call, and the result is null if the layout has no view
        // with that id.
        return findViewById(R.id.rvScheduleList);
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public void initCalendar() {
        monthCalendar.backToToday();
    }

    public void previousMonth() {
        monthCalendar.setCurrentItem(monthCalendar.getCurrentItem() - 1, true);
    }

    public void nextMonth() {
        monthCalendar.setCurrentItem(monthCalendar.getCurrentItem() + 1, true);
    }

    /**
     * 排卵数据按所在月份放入缓存，月日历据此绘制标记
     */
    public void setOvulationData(List<Ovulation> ovulations) {
        OvulationCalendar cache = OvulationCalendar.getInstance(getContext());
        // Cleared first, so the cache then holds only entries from the given list.
        cache.clearOvulationCache();
        Calendar calendar = Calendar.getInstance();
        for (Ovulation ovulation : ovulations) {
            // getTime is treated as seconds and converted to milliseconds. Each entry is cached
            // separately under its own year and 0-based month.
            calendar.setTimeInMillis(ovulation.getTime() * 1000);
            List<Ovulation> one = new ArrayList<>();
            one.add(ovulation);
            cache.cacheOvulationList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), one);
        }
        monthCalendar.refreshMonthViews();
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        // Only delayed posts are tracked, and the list keeps actions that have already run until
        // cancelPending clears it.
        pending.add(action);
        return super.postDelayed(action, delayMillis);
    }

    /**
     * 取消尚未执行的延时任务
     */
    public void cancelPending() {
        for (Runnable action : pending) {
            removeCallbacks(action);
        }
        pending.clear();
    }
}
