/*
 * A ViewPager that reports over-swipes: a drag longer than a threshold fires onReachEnd on the
 * last page and onReachStart on the first. The start x is captured on ACTION_DOWN in
 * dispatchTouchEvent, which sees the down event first, and each ACTION_MOVE in onTouchEvent
 * compares against it. Paging itself is left to the base class.
 */
package com.norvoria.motherandbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SideViewPager extends ViewPager {

    public interface SideSwipeListener {
        void onReachEnd();

        void onReachStart();
    }

    /**
     * Drag distance in pixels that must be exceeded, 200 by default.
     */
    private int criticalValue = 200;
    private int touchStartX;
    private SideSwipeListener sideListener;

    public SideViewPager(Context context) {
        this(context, null);
    }

    public SideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = (int) ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every move past the threshold fires again, so a listener may be called many times in one
        // drag. For example, a drag from x 500 to 280 covers 220, which exceeds 200, so on the
        // last page onReachEnd is called.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // swiping left past the threshold on the last page
            if ((touchStartX - ev.getX()) > criticalValue) {
                // An adapter must be set before touches arrive, because its count is read here.
                if (getCurrentItem() == getAdapter().getCount() - 1) {
                    if (sideListener != null) sideListener.onReachEnd();
                }
            }
            // swiping right past the threshold on the first page
            if ((ev.getX() - touchStartX) > criticalValue) {
                if (getCurrentItem() == 0) {
                    if (sideListener != null) sideListener.onReachStart();
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setCriticalValue(int criticalValue) {
        this.criticalValue = criticalValue;
    }

    public void setOnSideListener(SideSwipeListener listener) {
        sideListener = listener;
    }
}
