/*
 * Supplies the pages of a week-by-week ViewPager calendar, where each page is a HomeRecordWeekView
 * for one week, counted from the current week at the middle page. The hosting PelWeekCalendarView
 * passes in its styled attributes and itself. The attributes set the page count and are handed to
 * every week view, and the host becomes each view's click listener. Week views are built lazily in
 * instantiateItem and kept in weekViews, which the host reads to find the view for a selected
 * page.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.norvoria.motherandbaby.view.calendar.week.HomeRecordWeekView;

import org.joda.time.DateTime;

/**
 * <p>
 * Description: 盆底练习日历 的 ViewPager Adapter
 */
public class PelWeekAdapter extends PagerAdapter {
    private Context context;
    /**
     * Start of the current week; every page's date is this value moved by a whole number of weeks.
     */
    private DateTime calendar;
    private TypedArray attrs;
    /**
     * Cache of week views keyed by page position; entries stay after destroyItem, so a page
     * scrolled back into view reuses the same instance and its state.
     */
    private SparseArray<HomeRecordWeekView> weekViews;

    private PelWeekCalendarView calendarView;

    // 日历总页数
    private int pageCount = 400 * 6;

    public PelWeekAdapter(Context context, TypedArray attrs, PelWeekCalendarView calendarView) {
        this.context = context;
        this.attrs = attrs;
        this.calendarView = calendarView;
        weekViews = new SparseArray<>();
        initCalendar();
        // 属性下标 0 为页数
        pageCount = attrs.getInteger(0, 400 * 6);
    }

    private void initCalendar() {
        // Joda's getDayOfWeek gives 1 for Monday up to 7 for Sunday, so % 7 maps Sunday to 0 and
        // the date moves back to Sunday: a Wednesday (3) goes back 3 days, and a Sunday stays put.
        calendar = new DateTime();
        // 对齐到所在周的起始日
        calendar = calendar.plusDays(-calendar.getDayOfWeek() % 7);
    }

    /* 返回已创建的周视图 */
    public SparseArray<HomeRecordWeekView> getWeekViews() {
        return weekViews;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The offset is measured from the middle page: with 2400 pages the middle is 1200, so position
     * 1200 shows the current week, 1199 the week before and 1201 the week after.
     */
    public HomeRecordWeekView createWeekView(int position) {
        // 以总页数的中间页为当前周，往两边递增 ；
        // 在指定位置生成周视图
        HomeRecordWeekView weekView = new HomeRecordWeekView(context, attrs,
                calendar.plusWeeks(position - pageCount / 2));
        weekView.setId(position);
        // setLayoutParams
        weekView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置日期点击监听
        weekView.setOnWeekClickListener(calendarView);
        weekView.invalidate();
        weekViews.put(position, weekView);
        return weekView;
    }

    // 销毁View
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the pager; weekViews still holds it for reuse.
        container.removeView((View) object);
    }

    // 页面总数
    @Override
    public int getCount() {
        return pageCount;
    }

    // 返回指定位置的视图，例如 position = 2399
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds any missing views from position-2 up to position, so nearby earlier weeks are
        // ready: for 2399 that is 2397, 2398 and 2399, and near 0 the negative targets are
        // skipped.
        for (int i = 0; i < 3; i++) {
            int target = position - 2 + i;
            if (target >= 0 && target < pageCount) {
                if (weekViews.get(target) == null) {
                    createWeekView(target);
                }
            }
        }
        container.addView(weekViews.get(position));
        return weekViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }
}
