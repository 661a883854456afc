/*
 * Compound view holding an edit field, a speech icon and a character counter, all inflated from a
 * layout in the constructor. Each text change updates the counter as length over 300 and is
 * forwarded to the optional OnEditListener. Icon taps reach the same listener through
 * SafeClickListener. With no listener set, both events are ignored.
 */
package com.norvoria.motherandbaby.module.club.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;

public class SpeechEditInfoView extends RelativeLayout {
    private Context context;
    private RelativeLayout valueContainer;
    private ImageView speechImage;
    private EditText editText;
    private TextView hintCounter;
    /**
     * Read on every text change and click, so it can be set or replaced at any time after
     * construction; null means no callback.
     */
    private OnEditListener listener = null;

    public void setEditHintText(String hint) {
        editText.setHint(hint);
        editText.setHintTextColor(AppColors.LIGHT_GRAY);
    }

    /**
     * Places the cursor after the last character, so info must be non-null because its length is
     * read. Setting the text fires the watcher, so the counter and listener update too.
     */
    public void setEditInfo(String info) {
        editText.setText(info);
        editText.setSelection(info.length());
    }

    public String getEditInfo() {
        return editText.getText().toString();
    }

    public OnEditListener getOnListener() {
        return listener;
    }

    public void setOnListener(OnEditListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the two-argument constructor, which creates the child views that the other
     * methods use.
     */
    public SpeechEditInfoView(Context context) {
        this(context, null);
        this.context = context;

    }

    /**
     * Used by layout inflation. It must finish before any setter is called, because the setters
     * use editText.
     */
    public SpeechEditInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.layout_speech_edit_info, this);
        // 获取控件显示值
        valueContainer = (RelativeLayout) findViewById(R.id.rl_add_edit_info_value);
        editText = (EditText) findViewById(R.id.ed_edit_info_value);
        speechImage = (ImageView) findViewById(R.id.img_edit_info_speech);
        hintCounter = (TextView) findViewById(R.id.tv_speech_edit_hint);

        // 设置显示值
        hintCounter.setText("0/300");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 12 characters show "12/300". The counter only displays the count
                // and does not cap the length.
                hintCounter.setText(editable.length()+"/300");
                if (listener != null){
                    listener.onEditChanged(editable);
                }
            }
        });

        speechImage.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (listener != null){
                    listener.onClick(v);
                }
            }
        });

    }

    public interface OnEditListener{
        void onEditChanged(Editable editable);
        void onClick(View view);
    }

}
