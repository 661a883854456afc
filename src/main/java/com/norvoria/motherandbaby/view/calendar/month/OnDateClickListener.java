/*
 * Callback through which a month view reports a tapped date's year, month and day.
 */
package com.norvoria.motherandbaby.view.calendar.month;

public interface OnDateClickListener {

    public void onDateSelected(int year, int month, int day);
}
