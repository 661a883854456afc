/*
 * Pages through months with today's month on the middle page. The adapter creates month pages
 * lazily and keeps them in a position-keyed cache, so a page swiped back into view is reused. Day
 * taps on a page are forwarded as onDayClick. Each page change reports that page's selected date
 * through onDayChanged.
 */
package com.norvoria.motherandbaby.view.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.view.ovulation.CalendarListener;

import java.util.Calendar;

/**
 * 月日历：按月翻页（月份从 0 开始，与 Calendar 一致），点击日期与翻页都回调 CalendarListener
 */
public class MonthCalendarView extends ViewPager implements OnDateClickListener {
    /**
     * 200 years of months; starting in the middle leaves about 100 years in each direction.
     */
    private static final int PAGE_COUNT = 12 * 200;

    private final SparseArray<RecordMonthView> monthViews = new SparseArray<>();
    private CalendarListener calendarListener;
    /**
     * Captured once at construction; used both to place pages and by backToToday.
     */
    private final int todayYear, todayMonth, todayDay;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        setAdapter(new MonthAdapter());
        setCurrentItem(PAGE_COUNT / 2, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page that has not been instantiated yet reports nothing.
                RecordMonthView view = monthViews.get(position);
                if (view != null && calendarListener != null) {
                    calendarListener.onDayChanged(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay(), false);
                }
            }
        });
    }

    public void setOnCalendarClickListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        if (calendarListener != null) {
            calendarListener.onDayClick(year, month, day);
        }
    }

    public RecordMonthView getCurrentMonthView() {
        return monthViews.get(getCurrentItem());
    }

    /**
     * Invalidates every cached month page, whether or not it is currently attached.
     */
    public void refreshMonthViews() {
        for (int i = 0; i < monthViews.size(); i++) {
            monthViews.valueAt(i).invalidate();
        }
    }

    /**
     * 回到今天
     */
    public void backToToday() {
        // Jumps without animation, so getCurrentMonthView on the next line already returns the
        // today page, if that page exists.
        setCurrentItem(PAGE_COUNT / 2, false);
        RecordMonthView view = getCurrentMonthView();
        if (view != null) {
            view.selectDate(todayYear, todayMonth, todayDay);
        } else if (calendarListener != null) {
            // Before the first layout no month page exists yet: report today directly.
            calendarListener.onDayClick(todayYear, todayMonth, todayDay);
        }
    }

    private RecordMonthView createMonthView(int position) {
        // offset counts months from January of todayYear. For example, with todayMonth 3, position
        // 1197 gives offset 0, which is year todayYear, month 0. Position 1196 gives offset -1,
        // which is year todayYear - 1, month 11. floorDiv and floorMod keep negative offsets
        // correct where / and % would yield month -1.
        int offset = todayMonth + position - PAGE_COUNT / 2;
        int year = todayYear + Math.floorDiv(offset, 12);
        int month = Math.floorMod(offset, 12);
        RecordMonthView view = new RecordMonthView(getContext(), null, year, month);
        view.setOnDateClickListener(this);
        monthViews.put(position, view);
        return view;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the cached page for this position instead of building a new one; destroyItem
            // only detaches the page from the container.
            RecordMonthView view = monthViews.get(position);
            if (view == null) {
                view = createMonthView(position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
