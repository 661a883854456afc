/*
 * Callback through which BottomDialog and MidDialog report a clicked item button and its index.
 */
package com.calvatra.framlib.commonwidget.dialog;

import android.widget.Button;

//点击文字
public interface ActionItemListener {
    void onItemClick(Button v, int position);
}
