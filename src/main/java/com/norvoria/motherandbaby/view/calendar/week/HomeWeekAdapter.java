/*
 * Supplies week pages to a ViewPager. Each page is a HomeRecordWeekView whose start date is this
 * week's Sunday, shifted by the page's distance from the middle page. Views are created on demand
 * in instantiateItem and kept in a SparseArray by position. destroyItem only detaches a view, so a
 * revisited page reuses its cached view.
 */
package com.norvoria.motherandbaby.view.calendar.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.DateTime;

public class HomeWeekAdapter extends PagerAdapter {

    private Context context;
    private SparseArray<HomeRecordWeekView> weekViews;
    private TypedArray attributes;
    /**
     * Replaced in the constructor by index 0 of the attribute array, with 2400 when that is unset;
     * the middle page shows the current week.
     */
    private int pageCount = 12 * 200;
    private DateTime startDate;
    private HomeWeekCalendarView calendarView;

    /**
     * @param context      Used for initializing
     * @param attributes   TypedArray found in the attrs.xml file for this application
     * @param calendarView Listener for clicks in the week views
     */
    public HomeWeekAdapter(Context context, TypedArray attributes, HomeWeekCalendarView calendarView) {
        this.context = context;
        this.attributes = attributes;
        this.calendarView = calendarView;
        weekViews = new SparseArray<HomeRecordWeekView>();
        initStartDate();
        pageCount = attributes.getInteger(0, 12 * 200);
    }

    private void initStartDate() {
        DateTime today = new DateTime();
        startDate = today;
        // Joda numbers Monday 1 to Sunday 7, so -dow % 7 steps back to the Sunday on or before
        // today: Wednesday gives -3 and Sunday gives 0.
        startDate = today.plusDays(-today.getDayOfWeek() % 7);
    }

    public SparseArray<HomeRecordWeekView> getWeekViews() {
        return weekViews;
    }

    public int getPageCount() {
        return pageCount;
    }

    public HomeRecordWeekView createWeekView(int position) {
        // Example with 2400 pages: position 1200 shows the current week, 1201 the next week and
        // 1199 the previous week.
        HomeRecordWeekView view = new HomeRecordWeekView(context, attributes, startDate.plusWeeks(position - pageCount / 2));
        view.setId(position);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnWeekClickListener(calendarView);
        view.invalidate();
        weekViews.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Create the views around this position if necessary

        for (int i = 0; i < 3; i++) {
            // Covers position-2 through position, creating any of those still missing from the
            // cache.
            int offScreenPosition = position - 2 + i;
            if (offScreenPosition >= 0 && offScreenPosition < pageCount) {
                if (weekViews.get(offScreenPosition) == null) {
                    createWeekView(offScreenPosition);
                }
            }
        }
        container.addView(weekViews.get(position));
        return weekViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }
}
