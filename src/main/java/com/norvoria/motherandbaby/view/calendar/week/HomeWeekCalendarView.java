/*
 * Hosts the week pages in a ViewPager, opens on the middle page and passes the pager itself to the
 * adapter as the week click listener. Taps in a week reach onWeekSelected and go out as
 * onDayClick. Swiping to a page reports that page's stored selection through onDayChanged and then
 * reselects it, which also produces an onDayClick. scrollToToday returns to the middle page and
 * selects the current date.
 */
package com.norvoria.motherandbaby.view.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.ovulation.CalendarListener;

import java.util.Calendar;

public class HomeWeekCalendarView extends ViewPager implements OnWeekClickListener {

    private HomeWeekAdapter weekAdapter;
    private CalendarListener calendarClickListener;
    /**
     * Starts at the default middle page, so the first onPageSelected for that page passes true as
     * its last argument.
     */
    private int selectedPosition = 12 * 200 / 2;

    public HomeWeekCalendarView(Context context) {
        this(context, null);
    }

    public HomeWeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
        this.addOnPageChangeListener(pageChangeListener);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendarView);
        setupAdapter(context, attributes);
    }

    private void setupAdapter(Context context, TypedArray attributes) {
        weekAdapter = new HomeWeekAdapter(context, attributes, this);
        this.setAdapter(weekAdapter);
        // false skips the scroll animation when opening on the current week.
        this.setCurrentItem(weekAdapter.getPageCount() / 2, false);
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {


            // The cache may not hold this page yet when the selection fires; the else branch
            // retries every 50 ms until it does.
            HomeRecordWeekView view = weekAdapter.getWeekViews().get(position);

            if (view != null) {
                if (calendarClickListener != null) {
                    // The last argument says whether this page was also the previously selected
                    // one.
                    calendarClickListener.onDayChanged(
                            view.getSelectYear(),
                            view.getSelectMonth(),
                            view.getSelectDay(),
                            selectedPosition == position);
                }
                // Reselecting redraws the page and, through this pager acting as its listener,
                // also fires onDayClick.
                view.selectDate(view.getSelectYear(), view.getSelectMonth(), view.getSelectDay());
            } else {
                // Wait a few milliseconds and try again (view is probably not created yet)
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPageSelected(position);
                    }
                }, 50);
            }

            // Updated straight away, including when the lookup is retried later.
            selectedPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Click day listener when user clicks on weekview
     *
     * @param y Year that was selected
     * @param m Month that was selected (1-based)
     * @param d Day of month that was selected
     */
    @Override
    public void onWeekSelected(int y, int m, int d) {
        if (calendarClickListener != null) {
            calendarClickListener.onDayClick(y, m, d);
        }
    }

    /**
     * Get current weekview that is displayed
     *
     * @return Weekview that is currently displayed
     */
    public HomeRecordWeekView getCurrentWeekView() {
        // Returns null when the current page's view has not been created yet.
        return getWeekViews().get(getCurrentItem());
    }

    public HomeWeekAdapter getWeekAdapter() {
        return weekAdapter;
    }

    public SparseArray<HomeRecordWeekView> getWeekViews() {
        return weekAdapter.getWeekViews();
    }

    /**
     * Scroll to today
     */
    public void scrollToToday() {
        // Today is selected only if the middle page's view is already cached; otherwise only the
        // scroll takes place.
        setCurrentItem(weekAdapter.getPageCount() / 2, true);
        HomeRecordWeekView wv = weekAdapter.getWeekViews().get(weekAdapter.getPageCount() / 2);
        if (wv != null) {
            Calendar c = Calendar.getInstance();
            // The month is made 1-based to match the week view's fields.
            wv.selectDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void setOnCalendarClickListener(CalendarListener calendarClickListener) {
        this.calendarClickListener = calendarClickListener;
    }
}
