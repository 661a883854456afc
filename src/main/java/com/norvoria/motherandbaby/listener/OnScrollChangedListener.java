/*
 * Callback that receives a scroll view's new and previous offsets, plus whether the scroll was
 * vertical.
 */
package com.norvoria.motherandbaby.listener;

import com.calvatra.framlib.commonwidget.ObservableScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ObservableScrollView who, boolean isVertical, int x, int y, int oldX, int oldY);
}
