/*
 * Composite input box that inflates an edit field and a hint line below or beside it, and keeps
 * the hint telling how many characters remain out of a fixed 200. A text watcher on the edit field
 * rewrites the hint after every change, while setInitData fills the field and also writes the hint
 * itself. The remaining setters pass styling and a length filter straight through to the inner
 * edit field.
 */
package com.calvatra.framlib.commonwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.EditTouchListener;

/**
 * 带剩余字数提示的输入框
 */
@SuppressLint("AppCompatCustomView")
public class ClearaEditRelative extends RelativeLayout {
    private Context context;
    private EditText valueEditText;
    private TextView hintTextView;

    public ClearaEditRelative(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Inflates the layout into this view and caches the two children; both ids must exist in that
     * layout, or the listener registration below fails on a null field.
     */
    public ClearaEditRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View.inflate(context, R.layout.layout_cleara_edit_relative, this);
        valueEditText = (EditText) findViewById(R.id.ed_edit_relative_value);
        hintTextView = (TextView) findViewById(R.id.tv_edit_relative_hint);
        valueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 200 minus the current length, e.g. 185 characters typed shows
                // 15, with the number in its own font color between the two words. The 200 is a
                // fixed number here, independent of any limit passed to setMaxLength.
                hintTextView.setText(Html.fromHtml("<font color =#222222>" + "还可以输入" + "</font><font color =#ff5e6e>" + (200 - s.length())
                        + "</font><font color =#222222>" + "字" + "</font>"));
            }
        });
        valueEditText.setOnTouchListener(new EditTouchListener(valueEditText));

    }

    public String getTextValue() {
        return valueEditText.getText().toString();
    }

    /**
     * Null or empty input clears the field and shows the full 200; otherwise the text is set and
     * the hint is computed from its length, e.g. a 50-character string shows 150. Setting the text
     * also fires the watcher above, which writes the same hint.
     */
    public void setInitData(String stringExtra) {
        if (!TextUtils.isEmpty(stringExtra)) {
            valueEditText.setText(stringExtra);
            hintTextView.setText(Html.fromHtml("<font color =#222222>" + "还可以输入" + "</font><font color =#ff5e6e>" + (200 - stringExtra.length())
                    + "</font><font color =#222222>" + "字" + "</font>"));
        } else {
            valueEditText.setText("");
            hintTextView.setText(Html.fromHtml("<font color =#222222>" + "还可以输入" + "</font><font color =#ff5e6e>" + (200)
                    + "</font><font color =#222222>" + "字" + "</font>"));
        }
    }

    /**
     * setFilters replaces the whole filter array, so any other filter set on the field earlier is
     * dropped and only this length limit remains.
     */
    public void setMaxLength(int maxLength) {
        valueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setTextColor(@ColorInt int color) {
        valueEditText.setTextColor(color);
    }

    public void setTextHint(String hint) {
        valueEditText.setHint(hint);
    }

    public void setTextHintColor(@ColorInt int color) {
        valueEditText.setHintTextColor(color);
    }

    public void setTextSize(float textSize) {
        valueEditText.setTextSize(textSize);
    }
}
