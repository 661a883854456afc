/*
 * Callback contract the stepper calls with itself and its new value.
 */
package com.norvoria.motherandbaby.view.snappingstepper;

import android.view.View;

public interface OnValueChangeListener {

    /**
     * 数字值改变事件
     */
    void onValueChanged(View view, int value);

}
