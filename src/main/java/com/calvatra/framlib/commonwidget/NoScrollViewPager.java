/*
 * ViewPager whose touch swiping is off until setScroll(true) is called. Both touch overrides
 * return false while it is off, so drags never reach the pager; child pages still get their own
 * touches.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe unless setScroll(true); pages still change through
 * setCurrentItem (tabs).
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so a new pager cannot be swiped.
     */
    private boolean isScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: while swiping is off, the superclass never sees the event.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false when off, so the pager consumes no touches.
        return isScroll && super.onTouchEvent(ev);
    }
}
