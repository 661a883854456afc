/*
 * A ViewPager that keeps horizontal drags for itself, lets its parent take over vertical ones, and
 * reports drags beyond the first or last page. dispatchTouchEvent records where the finger went
 * down. onTouchEvent compares later positions with that point against criticalValue and calls the
 * OnSideListener.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class XhxnViewPager extends ViewPager {
    /**
     * Holds the previous event's position as seen by onInterceptTouchEvent, so each move delta is
     * measured from the last event, not from the press.
     */
    private int lastX;
    private int lastY;

    public XhxnViewPager(@NonNull Context context) {
        super(context);
    }

    public XhxnViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private int downX;//手指按下的时候的位置
    private int criticalValue = 200;//边界临界值，首尾页越过此距离则回调滑动监听
    private OnSideListener sideListener;

    /**
     * 记录手指按下时的位置
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded before super dispatches the event, so onTouchEvent already sees this press
            // position.
            downX = (int) ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * 事件拦截：竖向滑动时允许父控件拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //事件拦截的处理
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press the parent is told not to intercept, so the pager gets the gesture
                // first.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Example: a move of 3 px across and 10 px down is mostly vertical, so the parent
                // is allowed to intercept and scroll.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        lastX = x;
        lastY = y;
        return super.onInterceptTouchEvent(ev);
    }
    
    /**
     * 收到事件的时候的处理如何处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //收到事件的时候的处理如何处理
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                //1,是否滑过首尾页的临界值
                if(downX - ev.getX() > criticalValue){
                    if(getCurrentItem() == getAdapter().getCount()-1){
                        if(sideListener !=null){
                            sideListener.onScrollPastEnd();
                        }
                    }
                }

                if(ev.getX() - downX > criticalValue ){
                    if(getCurrentItem() == 0){
                        if(sideListener !=null){
                            sideListener.onScrollPastStart();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setCriticalValue(int value) {
        this.criticalValue = value;
    }

    public void setOnSideListener(OnSideListener listener) {
        this.sideListener = listener;
    }

    public interface OnSideListener {
        /**
         * 左边滑动超出了
         */
        void onScrollPastStart();

        /**
         * 右边滑动超出了
         */
        void onScrollPastEnd();
    }
}
