/*
 * Lets code set a text view's background fill, corner radius and stroke at run time. All four
 * setters change one shared GradientDrawable and assign it again as the background, so each call
 * keeps what earlier calls set. Stroke width and color are held in fields because setStroke takes
 * both at once, so setting one reuses the other's last value.
 */
package com.norvoria.motherandbaby.module.club.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 代码设置背景色、圆角、描边的文本控件。每次设置后重新生成背景。
 */
public class WithStyleTextView extends AppCompatTextView {
    /**
     * One drawable shared by every setter and never rebuilt, so color, radius and stroke build up
     * across calls.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Starts at 0, so a stroke color set alone draws nothing until setWithStrokeWidth gives a
     * width.
     */
    private int strokeWidth = 0;
    private int strokeColor = 0;

    public WithStyleTextView(Context context) {
        super(context);
    }

    public WithStyleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WithStyleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWithBackgroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setWithRadius(int radius) {
        background.setCornerRadius(radius);
        setBackground(background);
    }

    public void setWithStrokeWidth(int width) {
        strokeWidth = width;
        // Pairs the new width with the last color, e.g. width 2 after color 0xFFFF0000 gives a 2px
        // red stroke.
        background.setStroke(strokeWidth, strokeColor);
        setBackground(background);
    }

    public void setWithStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
        setBackground(background);
    }
}
