/*
 * RecyclerView subclass that adds nothing beyond the two framework constructors, which gives the
 * schedule list its own type for layouts and lookups.
 */
package com.norvoria.motherandbaby.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 日历下方的日程列表
 */
public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context) {
        super(context);
    }

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
