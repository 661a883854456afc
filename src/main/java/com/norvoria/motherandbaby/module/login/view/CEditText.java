/*
 * Input box for a verification code that accepts digits only, caps the length at CODE_LENGTH and
 * calls OnFinishListener once the text reaches that length. The check runs after every edit, so
 * deleting a digit and typing another fires the callback again with the new code.
 */
package com.norvoria.motherandbaby.module.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：输满位数后回调 OnFinishListener
 */
public class CEditText extends AppCompatEditText {
    //验证码位数
    private static final int CODE_LENGTH = 6;
    private OnFinishListener onFinishListener;

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter blocks input beyond 6 characters, so afterTextChanged never sees a longer
        // string.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each edit that leaves exactly 6 characters, including pasting all 6 at
                // once; with no listener set, nothing happens.
                if (s.length() == CODE_LENGTH && onFinishListener != null) {
                    onFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void onFinish(String code);
    }
}
