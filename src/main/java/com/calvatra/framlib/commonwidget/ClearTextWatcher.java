/*
 * TextWatcher that forwards every text change of one EditText to a listener, passing the view and
 * its full current text. The before and after hooks do nothing.
 */
package com.calvatra.framlib.commonwidget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports each change of an EditText's text to a listener, with the view and its new text.
 */
public class ClearTextWatcher implements TextWatcher {
    private final EditText editText;
    private final TextChangeListener listener;

    public ClearTextWatcher(EditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for every edit, including setText from code, and sends the whole text rather
        // than only the changed part.
        listener.onTextChanged(editText, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface TextChangeListener {
        void onTextChanged(EditText view, String s);
    }
}
