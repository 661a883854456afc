/*
 * Line chart meant to sit inside a parent that scrolls sideways, such as a ViewPager. Each
 * dispatched touch asks the parent not to intercept. onTouchEvent records the down point and, once
 * the chart is zoomed in on the x axis, asks again when a move drifts more than 5 px sideways from
 * it.
 */
package com.norvoria.motherandbaby.module.inoculation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class LineChartInViewPager extends LineChart {

	private PointF lastTouchPoint = new PointF();
	
    public LineChartInViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartInViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on every event before the chart handles it, so the parent cannot take over the
        // gesture while the chart receives it.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent me) {

		switch (me.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down point is the reference for the horizontal-drift check in ACTION_MOVE.
			lastTouchPoint.x = me.getX();
			lastTouchPoint.y = me.getY();
			break;
		// The drift is measured from the down point, not from the previous move. For example, at
		// 2x zoom a move from x=100 to x=107 exceeds 5 and keeps the gesture in the chart; at
		// scale 1 this check never fires.
		case MotionEvent.ACTION_MOVE:
			// 放大后横向移动超过5像素时，禁止父布局拦截触摸事件
			if (getScaleX() > 1f
					&& Math.abs(me.getX() - lastTouchPoint.x) > 5f) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}

		return super.onTouchEvent(me);
    }
}
