/*
 * Stand-in for the zhy percent-support PercentRelativeLayout (not served by any registry): a plain
 * RelativeLayout; children are sized by their ordinary layout attributes.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
