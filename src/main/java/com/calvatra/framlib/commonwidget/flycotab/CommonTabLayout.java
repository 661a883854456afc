/*
 * Builds a row of equally wide text tabs from the entities given to setTabData and paints a
 * coloured bar under or over the selected one, with no ViewPager involved. A tab click either
 * selects that tab and calls onTabSelect, or only calls onTabReselect when it is already selected.
 * The field currentTab is shared by the click handlers, updateTabSelection and dispatchDraw, so
 * setCurrentTab recolours the text and moves the bar in one step. Styling comes from the
 * SlidingTabLayout attribute set and is read once in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.flycotab.listener.CustomTabEntity;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 不依赖ViewPager的标签栏, 标签来自setTabData
 */
public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index of the selected child. setTabData does not reset it, so an index past the new tab
     * count leaves every tab unselected and draws no bar, because getChildAt returns null there.
     */
    private int currentTab;
    private int indicatorColor;
    private float indicatorHeight;
    /**
     * Zero or less, including the default -1, makes the bar as wide as the whole tab; a positive
     * value is a fixed width centred on the tab.
     */
    private float indicatorWidth;
    /**
     * Only Gravity.TOP moves the bar to the top edge; any other value draws it at the bottom.
     */
    private int indicatorGravity = Gravity.BOTTOM;
    private int textSelectColor;
    private int textUnselectColor;
    private float textSize;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFFFF6A8F);
        indicatorHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height,
                2 * getResources().getDisplayMetrics().density);
        indicatorWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFFFF6A8F);
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xFF666666);
        // getDimension returns pixels, so the 14sp default is converted with scaledDensity here
        // and later applied with COMPLEX_UNIT_PX.
        textSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize,
                14 * getResources().getDisplayMetrics().scaledDensity);
        ta.recycle();
    }

    /**
     * Throws IllegalStateException on a null or empty list; otherwise copies the entities and
     * rebuilds every tab view, so title views taken earlier from getTitleView are no longer
     * attached.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(tabEntities.get(i).getTabTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed per tab when it is built. setCurrentTab runs before the
                    // listener, so the listener already sees the new index from getCurrentTab.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the width equally, e.g. four tabs in 400px get 100px
            // each.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tv.setSelected(i == currentTab);
        }
        invalidate();
    }

    /**
     * Neither notifies the listener nor checks the range; only clicks call the listener.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the bar is painted over the tab views.
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: a tab from 0 to 120 with indicatorWidth 40 gives center 60 and a bar from 40 to
        // 80.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        // Example: height 48 and indicatorHeight 2 put the bar from 46 to 48, or from 0 to 2 with
        // Gravity.TOP.
        float top = indicatorGravity == Gravity.TOP ? 0 : getHeight() - indicatorHeight;
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(left, top, right, top + indicatorHeight, indicatorPaint);
    }
}
