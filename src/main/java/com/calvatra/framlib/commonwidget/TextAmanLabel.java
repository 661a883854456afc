/*
 * Inflates a fixed layout with three children into this LinearLayout and looks each child up once
 * in the constructor. The setters then act on those children: visibility and background resource
 * for the two caps, and text and background colour for the middle label. The layout must contain
 * all three ids, or the matching setters hit a null view.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.R;

/**
 * A user's title label: a left cap, the label text on a coloured ground, and a right cap.
 */
public class TextAmanLabel extends LinearLayout {
    private View viewLeft;
    private TextView layoutAmanLabel;
    private View viewRight;

    public TextAmanLabel(Context context) {
        this(context, null);
    }

    public TextAmanLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views directly as children of this label.
        View.inflate(context, R.layout.layout_aman_label, this);
        viewLeft = findViewById(R.id.view_aman_label_left);
        layoutAmanLabel = (TextView) findViewById(R.id.tv_aman_label);
        viewRight = findViewById(R.id.view_aman_label_right);
    }

    /**
     * visibility: View.VISIBLE, INVISIBLE or GONE.
     */
    public void setViewLeft(int visibility) {
        viewLeft.setVisibility(visibility);
    }

    public void setViewRight(int visibility) {
        viewRight.setVisibility(visibility);
    }

    public void setViewLeftBg(int resId) {
        viewLeft.setBackgroundResource(resId);
    }

    public void setViewRightBg(int resId) {
        viewRight.setBackgroundResource(resId);
    }

    /**
     * Returns the label TextView typed as a plain View, so callers can change its layout params,
     * listeners or visibility.
     */
    public View getLayoutAmanLabelView() {
        return layoutAmanLabel;
    }

    /**
     * Takes a colour value, unlike the two cap setters, which take a resource id.
     */
    public void setLayoutAmanLabelBgColor(int color) {
        layoutAmanLabel.setBackgroundColor(color);
    }

    public void setLayoutAmanLabel(String label) {
        layoutAmanLabel.setText(label);
    }
}
