package com.calvatra.framlib.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Lets a multi-line EditText inside a ScrollView scroll its own text: while the finger is on it
 * and the text can scroll, the parents may not take the gesture.
 */
public class EditTouchListener implements View.OnTouchListener {
    private final EditText editText;

    public EditTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
