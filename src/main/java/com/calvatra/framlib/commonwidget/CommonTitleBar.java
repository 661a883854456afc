/*
 * Title bar that inflates a layout with a back label, a title and a right-hand action label, and
 * forwards text, color, visibility, enabled state and click listeners to those children. All
 * visible state lives in the child views; the class only holds references looked up once in the
 * constructor.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.calvatra.framlib.R;

/**
 * 共用 标题 TitleBar
 */
public class CommonTitleBar extends RelativeLayout {
    private Context context;
    private RelativeLayout rootLayout;
    private TextView backText;
    private TextView titleText;
    private TextView rightText;

    public CommonTitleBar(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Inflates into this view and caches the four children; each id must be present in that
     * layout, or the setters below fail on a null field.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View.inflate(context, R.layout.bar_common_title, this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_send_comment);
        backText = (TextView) findViewById(R.id.tv_send_comment_cancel);
        titleText = (TextView) findViewById(R.id.tv_send_comment_title);
        rightText = (TextView) findViewById(R.id.tv_send_comment);
    }

    /**
     * Reflects setBackGroundColor because both act on the same root layout.
     */
    public Drawable getBackGroundDrawable() {
        return rootLayout.getBackground();
    }

    /**
     * Exposes the right label itself for changes the setters here do not cover.
     */
    public TextView getRightTextView() {
        return rightText;
    }

    public void setBackGroundColor(@ColorInt int color) {
        rootLayout.setBackgroundColor(color);
    }

    /**
     * False uses GONE rather than INVISIBLE, so the label gives up its space in the layout.
     */
    public void setBackVisibility(boolean isVisibility) {
        if (isVisibility) {
            backText.setVisibility(View.VISIBLE);
        } else {
            backText.setVisibility(View.GONE);
        }
    }

    public void setOnBackListener(View.OnClickListener clickListener) {
        backText.setOnClickListener(clickListener);
    }

    public void setOnRightTextListener(View.OnClickListener clickListener) {
        rightText.setOnClickListener(clickListener);
    }

    public void setRightTitle(String right) {
        rightText.setText(right);
    }

    /**
     * A disabled label does not deliver clicks to the listener set through setOnRightTextListener.
     */
    public void setRightTitleEnabled(boolean enable) {
        rightText.setEnabled(enable);
    }

    public void setRightTitleVisibility(boolean enable) {
        rightText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setTitleColor(@ColorInt int color) {
        titleText.setTextColor(color);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setTitleVisibility(boolean isVisibility) {
        if (isVisibility) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

}
