/*
 * Supplies week strips to a ViewPager, one per page, centred on the current week. Page position p
 * shows the week that starts on the Sunday of the current week, moved by p minus half the page
 * count. Views are created on demand into a SparseArray keyed by position and stay there after the
 * pager removes them, so returning to a page reuses the same RecordWeekView. Each view reports
 * taps to the owning WeekCalendarView.
 */
package com.norvoria.motherandbaby.view.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;

/**
 * 周历ViewPager适配器
 */
public class WeekAdapter extends PagerAdapter {
    private Context context;
    /**
     * 属性数组
     */
    private TypedArray attributes;
    /**
     * viewpager 的页数
     */
    private int totalCount = 2400;
    private SparseArray<RecordWeekView> views;
    private DateTime currentDate;
    private WeekCalendarView weekCalendarView;

    public WeekAdapter(Context context, TypedArray attributes, WeekCalendarView weekCalendarView) {
        this.context = context;
        this.attributes = attributes;
        this.weekCalendarView = weekCalendarView;
        views = new SparseArray();
        initCurrentDate();

        // Index 0 of the TypedArray sets the page count, falling back to 2400. createWeekView
        // treats half of it as the page that shows the current week.
        totalCount = attributes.getInteger(0, 2400);
    }

    private void initCurrentDate() {
        // new DateTime() keeps the current time of day, so every week's startDate carries that
        // time rather than midnight.
        currentDate = new DateTime();
        // getDayOfWeek() runs from 1 (Monday) to 7 (Sunday), so the argument is -1 to -6, or 0 on a Sunday: weeks start on Sunday.
        currentDate = currentDate.plusDays((-currentDate.getDayOfWeek()) % 7);
    }

    public SparseArray<RecordWeekView> getViews() {
        return views;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 创建周日历视图
     *
     * @param position the position
     * @return the RecordWeekView
     */
    public RecordWeekView createWeekView(int position) {
        // The middle page passes 0 to plusWeeks(). For example, with 2400 pages, page 1200 passes 0 and
        // page 1199 passes -1. The view id equals the page position.
        RecordWeekView weekView = new RecordWeekView(context, attributes, currentDate.plusWeeks(position - totalCount / 2));
        weekView.setId(position);
        weekView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        weekView.setOnWeekClickListener(weekCalendarView);
        weekView.invalidate();
        views.put(position, weekView);
        return weekView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in views, so a later instantiateItem re-adds the cached
        // instance.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds the requested page and the two before it if they are not yet cached, skipping
        // positions outside 0 to totalCount - 1. For position 0, only page 0 is built; for
        // position 5, pages 3, 4 and 5 are built.
        for (int i = 0; i < 3; i++) {
            int position_index = position - 2 + i;
            if (position_index >= 0 && position_index < totalCount) {
                if (views.get(position_index) == null) {
                    createWeekView(position_index);
                }
            }
        }
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
