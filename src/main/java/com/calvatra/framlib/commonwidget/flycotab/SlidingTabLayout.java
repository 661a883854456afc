/*
 * Shows one text tab per page of a ViewPager's adapter inside a horizontal scroller and draws a
 * bar that slides between tabs as the pager moves. setViewPager registers this view as a page
 * change listener and builds the tabs. From then on, onPageScrolled drives the scroll position and
 * the bar, and onPageSelected drives the tab colours. Tab clicks do not restyle anything
 * themselves: they move the pager, and the pager's callbacks update the state. The fields
 * currentTab and currentPositionOffset carry the pager position from those callbacks into onDraw.
 */
package com.calvatra.framlib.commonwidget.flycotab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;

/**
 * 与ViewPager联动的滑动标签栏, 标题取自adapter的getPageTitle
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private LinearLayout tabsContainer;
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab, as last reported by
     * onPageScrolled; onDraw uses it to place the bar between the two.
     */
    private float currentPositionOffset;
    /** tab宽度, 不大于0时按标题宽度 */
    private float tabWidth;
    private int indicatorColor;
    private float indicatorHeight;
    private float indicatorWidth;
    private int textSelectColor;
    private int textUnselectColor;
    private float textSize;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to at least the scroller's width when the tabs are narrower
        // than the view.
        setFillViewport(true);
        // onDraw of a ViewGroup only runs when willNotDraw is false, and the bar is drawn there.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFFFF6A8F);
        indicatorHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp2px(2));
        indicatorWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        tabWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, -1);
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFFFF6A8F);
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xFF666666);
        textSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp2px(14));
        ta.recycle();
    }

    public void setViewPager(ViewPager vp) {
        // Throws IllegalStateException unless both the pager and its adapter are set;
        // notifyDataSetChanged relies on both.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;
        // Removing before adding keeps a repeated setViewPager call from registering this listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** 按adapter重建标签 */
    public void notifyDataSetChanged() {
        // Must run only after setViewPager, since it reads the pager's adapter. A null page title
        // becomes an empty tab.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 10dp of padding on each side keeps wrap-content tabs from touching.
        int pad = (int) dp2px(10);
        tv.setPadding(pad, 0, pad, 0);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares with the pager's own current item rather than currentTab, which
                // onPageScrolled may have moved during a drag.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        // A positive tabWidth gives every tab that fixed pixel width; otherwise each tab wraps its
        // title.
        LinearLayout.LayoutParams lp = tabWidth > 0
                ? new LinearLayout.LayoutParams((int) tabWidth, LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tv, position, lp);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tv = (TextView) tabsContainer.getChildAt(i);
            tv.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tv.setSelected(i == currentTab);
        }
    }

    /**
     * Also moves the pager when one is set, so the pager's callbacks follow; the listener is not
     * called.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Updates the stored width and resizes the tabs already built; zero or less switches them back
     * to wrap content.
     */
    public void setTabWidthPx(float tabWidth) {
        this.tabWidth = tabWidth;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.width = tabWidth > 0 ? (int) tabWidth : LayoutParams.WRAP_CONTENT;
            tab.setLayoutParams(lp);
        }
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left page of the pair being shown, so currentTab can point one tab
        // behind the target while a drag is in progress.
        currentTab = position;
        currentPositionOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            int offset = (int) (positionOffset * tab.getWidth());
            // Keeps the moving position centred. Example: tab left 200, width 100, offset 0.5 and
            // view width 400 give 200 + 50 - 150 = 100 as the scroll x.
            smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colours change only here, so text colours switch once a page is selected and do not fade
        // while scrolling.
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: tab 0 spans 0 to 100 and tab 1 spans 100 to 260; at offset 0.25 the bar runs
        // from 25 to 140.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        indicatorPaint.setColor(indicatorColor);
        // The scroller's canvas is already in content coordinates, so the container's padding
        // offset is added and the bar moves with the scrolled tabs.
        canvas.drawRect(getPaddingLeft() + left, getHeight() - indicatorHeight,
                getPaddingLeft() + right, getHeight(), indicatorPaint);
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float sp2px(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }
}
