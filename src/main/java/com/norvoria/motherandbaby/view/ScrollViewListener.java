/*
 * Callback that receives a HomeScrollView's new and previous scroll offsets.
 */
package com.norvoria.motherandbaby.view;

/**
 * HomeScrollView 滚动监听
 */
public interface ScrollViewListener {
    void onScrollChanged(HomeScrollView scrollView, int x, int y, int oldx, int oldy);
}
