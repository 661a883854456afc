/*
 * A vertical scroll view that passes each scroll offset change on to one optional listener, along
 * with the view itself and the old and new offsets. Setting a new listener replaces the old one,
 * and null stops forwarding.
 */
package com.norvoria.motherandbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HomeScrollView extends ScrollView {
    //定义监听器对象
    private ScrollViewListener scrollListener = null;

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context) {
        super(context);
    }
    //当ScrollView滚动是，调用次监听器
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base handling still runs first. The listener receives this view, so one listener can
        // tell several scroll views apart.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 设置滚动接口
     *
     * @param scrollListener x
     */
    public void setScrollViewListener(ScrollViewListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
