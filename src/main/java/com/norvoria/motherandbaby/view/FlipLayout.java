/*
 * Shows one large centered number and animates changes to it. smoothFlip updates the value through
 * setCurrentValue, then starts the text half the view's height lower and slides it up while fading
 * it in. setCurrentValue on its own changes the text with no motion.
 */
package com.norvoria.motherandbaby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 翻页计数：显示一个数字，加减时新数字自下而上翻入
 */
public class FlipLayout extends FrameLayout {
    private final TextView numberView;
    private int currentValue;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        numberView.setTextColor(0xFFFF5E6E);
        addView(numberView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setCurrentValue(0);
    }

    /** 直接显示数值，不翻页 */
    public void setCurrentValue(int value) {
        currentValue = value;
        numberView.setText(String.valueOf(value));
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * 翻动 delta 个数：isPlus 为 true 时加，否则减
     */
    public void smoothFlip(int delta, boolean isPlus) {
        // The value changes at once, before the animation plays, so getCurrentValue already
        // returns the new number; for example, with a current value of 5, smoothFlip(2, false)
        // shows 3.
        setCurrentValue(isPlus ? currentValue + delta : currentValue - delta);
        numberView.setTranslationY(getHeight() / 2f);
        numberView.setAlpha(0f);
        numberView.animate().translationY(0).alpha(1f).setDuration(300).start();
    }
}
