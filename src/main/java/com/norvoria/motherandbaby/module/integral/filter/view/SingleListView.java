/*
 * A ListView that lets the user pick one row at a time and asks for as much height as its rows
 * need, so every row is laid out instead of being scrolled inside a fixed height. All three
 * constructors end in configureList, which removes scroll bars, over-scroll effects, fading edges,
 * dividers and the row highlight, and turns on single choice mode.
 */
package com.norvoria.motherandbaby.module.integral.filter.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 单层列表
 */
public class SingleListView extends ListView {

    public SingleListView(Context context) {
        // Passes null attrs to the two-argument constructor, so configureList still runs exactly
        // once for this path.
        this(context, null);
    }

    // 配置
    private void configureList(Context context) {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);  // 设置滚动界限样式
        setFadingEdgeLength(0);                     // 设置边框渐变长度
        setChoiceMode(CHOICE_MODE_SINGLE);        // 设置列表项的选择模式—单选
        setDivider(null);                          // list分割线设置为null
        setDividerHeight(0);                        // 去分割线间隙
        // A transparent selector means pressed or checked rows get no highlight from the list
        // itself, although single choice mode still records the checked position.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，展开全部列表项
        int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The AT_MOST limit is far larger than any real content, so the list takes the full height
        // of its rows. MeasureSpec keeps the mode in the top two bits, so the size must fit in 30
        // bits, and Integer.MAX_VALUE >> 2 (536870911) is the largest value that does.
        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureList(context);
    }

    public SingleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureList(context);
    }
}
