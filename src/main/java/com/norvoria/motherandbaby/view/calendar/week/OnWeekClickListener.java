package com.norvoria.motherandbaby.view.calendar.week;

/**
 * 日期选择后的回调
 */
public interface OnWeekClickListener {
    /**
     * @param year  年
     * @param month 月
     * @param day   日
     */
    void onWeekSelected(int year, int month, int day);
}
