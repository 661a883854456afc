/*
 * Vertical LinearLayout that only fixes its orientation, so its children stack from top to bottom.
 */
package com.norvoria.motherandbaby.view.dragpage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 详情容器：上面是头部信息，下面是详情（标签页与列表），自上而下排列
 */
public class DragScrollDetailsLayout extends LinearLayout {

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
