/*
 * Week pager that builds its adapter from styled attributes and starts on the adapter's middle
 * page. It registers itself as the adapter's click target and forwards each selected date to the
 * listener set by setOnWeekClickListener. Taps are dropped while no listener is set.
 */
package com.norvoria.motherandbaby.view.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.R;

/**
 * 周日历：按周翻页，点击日期回调
 */
public class WeekCalendarView extends ViewPager implements OnWeekClickListener {

    private WeekAdapter weekAdapter;
    private OnWeekClickListener weekClickListener;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WeekCalendarView);
        weekAdapter = new WeekAdapter(context, attributes, this);
        setAdapter(weekAdapter);
        // Starting at the middle page leaves room to page both backward and forward.
        setCurrentItem(weekAdapter.getTotalCount() / 2, false);
    }

    @Override
    public void onWeekSelected(int year, int month, int day) {
        if (weekClickListener != null) {
            weekClickListener.onWeekSelected(year, month, day);
        }
    }

    public void setOnWeekClickListener(OnWeekClickListener weekClickListener) {
        this.weekClickListener = weekClickListener;
    }
}
