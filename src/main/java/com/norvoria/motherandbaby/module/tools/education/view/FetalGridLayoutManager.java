/*
 * A GridLayoutManager whose vertical scrolling also depends on a boolean flag, so vertical scroll
 * happens only when the flag is true and the base class allows it.
 */
package com.norvoria.motherandbaby.module.tools.education.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Describe: 带竖向滚动开关的网格布局管理器
 */
public class FetalGridLayoutManager extends GridLayoutManager {
    private boolean verticalScrollEnabled = true;

    public FetalGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. The flag alone cannot turn on vertical scrolling for a
        // horizontal grid, because the base class returns false for that orientation.
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
