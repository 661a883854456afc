/*
 * Keeps a parent from stealing horizontal drags inside this pager, except at its edges. On
 * ACTION_DOWN it records the touch x in downX and asks the parent not to intercept. On each
 * ACTION_MOVE it compares the current x with downX and releases the parent only when the drag goes
 * beyond the first page (rightwards) or the last page (leftwards) by more than 50 pixels. The
 * event is then always passed on to ViewPager's own handling.
 */
package com.norvoria.motherandbaby.module.club.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager{
    /**
     * X of the latest ACTION_DOWN; every move is measured against it. For example, down at 100 and
     * move at 160 on page 0 gives 60 > 50, so the parent may intercept.
     */
    private float downX;

    public ChildViewPager(@NonNull Context context) {
        super(context);
    }

    public ChildViewPager(@NonNull Context context,@Nullable AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentItem = getCurrentItem();
                float moveX = ev.getX();
                if (currentItem == 0){
                    //第一个页面，往右滑动，结束事件拦截
                    if (moveX - downX > 50){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else{
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else if (currentItem == getAdapter().getCount()-1){
                    //最后一个页面，往左滑动，结束事件拦截
                    if (downX - moveX > 50){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else{
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else{
                    //不是第一个页面，也不是最后一个页面，拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
