/*
 * Overrides measurement so the grid reports the height of all its rows rather than a scrollable
 * window.
 */
package com.calvatra.framlib.commonwidget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动布局里的GridView: 高度按全部内容展开, 不自行滚动
 */
public class VerticalGridView extends GridView {

    public VerticalGridView(Context context) {
        super(context);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size the 30 size bits of a measure spec hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
