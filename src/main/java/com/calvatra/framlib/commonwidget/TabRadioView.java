package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A tappable block (an icon with its label) used as one choice of a tab row.
 */
public class TabRadioView extends RelativeLayout {

    public TabRadioView(Context context) {
        super(context);
    }

    public TabRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
