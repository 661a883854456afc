package com.norvoria.motherandbaby.view.ovulation;

/**
 * 月份改变监听
 */
public interface CalendarListener {


    /**
     * 月份改变监听
     *
     * @param year:  当前显示的日历对应的年
     * @param month: 当前显示的日历对应的月
     */
    void onDayClick(int year, int month,int clickedDay);


    /**
     * 日期改变监听
     *
     * @param currentYear:  当前显示的日历对应的年
     * @param currentMonth: 当前显示的日历对应的月
     * @param currentDay:   当前显示的日历对应的日
     * @param isClick:      是否点击事件触发
     */
    void onDayChanged(int currentYear, int currentMonth, int currentDay, boolean isClick);

}
