/*
 * Shows the week calendar as a horizontally paged view, building a PelWeekAdapter from the
 * WeekCalendarView styled attributes and opening at the middle page, which is the current week.
 * When a page is selected, it reads that page's week view from the adapter cache and reports the
 * view's selected date to the CalendarListener through onDayChanged. It then re-applies that
 * selection on the view. Day taps inside any week view come back through onWeekSelected, because
 * the adapter registers this view as each week view's listener, and are forwarded as onDayClick.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.calendar.week.HomeRecordWeekView;
import com.norvoria.motherandbaby.view.calendar.week.OnWeekClickListener;
import com.norvoria.motherandbaby.view.ovulation.CalendarListener;

/**
 * <p>
 * Description: 盆底练习日历 自定义日历事件显示
 */
public class PelWeekCalendarView extends ViewPager implements OnWeekClickListener {
    private PelWeekAdapter weekAdapter;
    private CalendarListener clickListener;
    // 选中日期的页数
    private int selectedPage = 400 * 3;

    public PelWeekCalendarView(Context context) {
        this(context, null);
    }

    public PelWeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    // 加载所有自定义属性
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendarView);
        setupAdapter(context, typedArray);
    }

    // 将属性组传入PelWeekAdapter
    private void setupAdapter(Context context, TypedArray typedArray) {
        weekAdapter = new PelWeekAdapter(context, typedArray, this);
        setAdapter(weekAdapter);
        // Jumps without animation to the middle page, e.g. 1200 of 2400, which the adapter maps to
        // the current week.
        setCurrentItem(weekAdapter.getPageCount() / 2, false);
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(final int position) {
            // The view can still be missing if the pager has not yet instantiated this page.
            final HomeRecordWeekView weekView = weekAdapter.getWeekViews().get(position);
            if (weekView != null) {
                if (clickListener != null) {
                    // The last argument is true only when the selected page equals the one
                    // recorded by the previous call.
                    clickListener.onDayChanged(weekView.getSelectYear(), weekView.getSelectMonth(),
                            weekView.getSelectDay(), selectedPage == position);
                }
                weekView.selectDate(weekView.getSelectYear(), weekView.getSelectMonth(), weekView.getSelectDay());
            } else {
                // Retries every 50 ms until the adapter has created the view; selectedPage is set
                // below before the retry runs, so the retried call reports true.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPageSelected(position);
                    }
                }, 50);
            }
            // Recorded after the callback so the comparison above uses the previous page.
            selectedPage = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onWeekSelected(int year, int month, int day) {
        // 每选中一个日期回调
        if (clickListener != null) {
            // Reached from a tap in any week view, since the adapter sets this class as every week
            // view's listener.
            clickListener.onDayClick(year, month, day);
        }
    }

    // PageView获取当前View
    public HomeRecordWeekView getCurrentWeekView() {
        // Returns null when the current page has no cached view yet.
        return (HomeRecordWeekView) getWeekViews().get(getCurrentItem());
    }

    public PelWeekAdapter getWeekAdapter() {
        return weekAdapter;
    }

    // PageView获取所有View
    public SparseArray<HomeRecordWeekView> getWeekViews() {
        return weekAdapter.getWeekViews();
    }

    // 设置日期点击监听
    public void setOnCalendarClickListener(CalendarListener listener) {
        this.clickListener = listener;
    }
}
