/*
 * Binds CalendarActivity's fields to views in the given layout and sends taps on the back, today
 * and two arrow views to its OnClick. Each required view is looked up by id and cast to its field
 * type. unbind later clears those fields and removes the four click listeners. It may be called
 * only once, since a second call throws.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.calendar.schedule.ScheduleLayout;
import com.norvoria.motherandbaby.view.calendar.schedule.ScheduleRecyclerView;

/**
 * View binding for排卵日历。
 */
public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
     */
    private CalendarActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the four clickable views.
     */
    private View dayBackView;
    private View todayButtonView;
    private View leftArrowView;
    private View rightArrowView;

    @UiThread
    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.rl_day_back, "field 'rl_day_back' and method 'OnClick'");
        target.rl_day_back = Utils.castView(view, R.id.rl_day_back, "field 'rl_day_back'", RelativeLayout.class);
        dayBackView = view;
        // DebouncingOnClickListener drops taps that follow another too quickly, so a fast double
        // tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        view = Utils.findRequiredView(source, R.id.img_time_today, "field 'img_time_today' and method 'OnClick'");
        target.img_time_today = Utils.castView(view, R.id.img_time_today, "field 'img_time_today'", ImageView.class);
        todayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.image_left, "field 'image_left' and method 'OnClick'");
        target.image_left = Utils.castView(view, R.id.image_left, "field 'image_left'", ImageView.class);
        leftArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'OnClick'");
        target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
        rightArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
        // Binds the layout's list view; initViews later replaces this field with the list that
        // slSchedule returns.
        target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_day_back = null;
        target.tv_title = null;
        target.img_time_today = null;
        target.image_left = null;
        target.image_right = null;
        target.slSchedule = null;
        target.rvScheduleList = null;

        // Listeners are removed so the views no longer hold a path back to the activity's OnClick.
        dayBackView.setOnClickListener(null);
        dayBackView = null;
        todayButtonView.setOnClickListener(null);
        todayButtonView = null;
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
