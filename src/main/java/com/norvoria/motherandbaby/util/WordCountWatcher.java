/*
 * Shows how many characters remain in a TextView as coloured HTML, recomputed after each edit of
 * the watched field.
 */
package com.norvoria.motherandbaby.util;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 编辑器监听
 */
public class WordCountWatcher implements TextWatcher {
    private Context context;
    private TextView textView;//输入内容的显示
    private int maxLength;//最大的字数


    public WordCountWatcher(Context context, TextView textView, int maxLength) {
        this.context = context;
        this.textView = textView;
        this.maxLength = maxLength;
        // Shows the full allowance at construction. Text already in the field is not counted until
        // the next edit triggers afterTextChanged.
        textView.setText(Html.fromHtml("<font color =#c4c4c4>还可以输入</font><font color =#ff5e6e>" + maxLength + "</font><font color =#c4c4c4>字</font>"));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Remaining count is maxLength minus the current length, e.g. 200 − 5 = 195. It is not
        // clamped, so it goes negative once the text is longer than maxLength.
        textView.setText(Html.fromHtml("<font color =#c4c4c4>还可以输入</font><font color =#ff5e6e>" + (maxLength - editable.length()) + "</font><font color =#c4c4c4>字</font>"));
    }
}
