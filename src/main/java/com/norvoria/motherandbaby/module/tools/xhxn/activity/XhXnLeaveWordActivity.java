/*
 * Lets the user write a message of limited length and return it to the calling screen. initViews
 * reads the type, the length limit and, for type 1, the starting text from the intent. It then
 * sets up the title bar, a length filter and a watcher that shows how many characters are left.
 * The save action rejects empty input; for type 1 it finishes with the text as a result, and other
 * types just finish. A speech button opens a speech-to-text screen, and the text it returns
 * replaces the field.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.EditTouchListener;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.SpeechToTextActivity;

public class XhXnLeaveWordActivity extends BaseActivity {
    @BindView(R.id.ntb_edit_info)
    NormalTitleBar ntb_edit_info;
    @BindView(R.id.tv_edit_info_hint)
    TextView tv_edit_info_hint;
    @BindView(R.id.ed_edit_info_value)
    EditText ed_edit_info_value;
    //类型
    private int editType = 1;
    /**
     * Maximum character count, taken from the intent. It is applied as an input filter and shown
     * in the remaining-count hint.
     */
    private int wordLimit = 100;
    private String initialData;


    /**
     * Runs without a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 标题
     */
    private void initTitleBar() {
        ntb_edit_info.setNtbWhiteBg(false);

        // For any type other than 1, the title stays empty and no input hint is set.
        String titleText = "";
        if (editType == 1) {
            ed_edit_info_value.setHint("请输入留言");
            titleText = "留言";
        }
        ntb_edit_info.setTitleText(titleText);
        ntb_edit_info.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_edit_info.setRightTitle("保存");
        ntb_edit_info.setRightTitleVisibility(true);
        ntb_edit_info.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Empty text is refused with a toast. Whitespace-only text passes, since only
                // emptiness is checked.
                if (TextUtils.isEmpty(ed_edit_info_value.getText().toString())) {
                    if (editType == 1) {
                        showToast("请输入留言");
                    } else {
                        showToast("请输入内容");
                    }
                    return;
                }
                if (editType == 1) {
                    Bundle bundle = new Bundle();
                    // The text goes back under EDIT_INFO_DATA, the same key used to pass the
                    // starting text in.
                    bundle.putString("EDIT_INFO_DATA", ed_edit_info_value.getText().toString());
                    finishWithResult(bundle);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // Type and limit are read first because initTitleBar and the filter below depend on them.
        // They default to 1 and 100.
        editType = getIntent().getIntExtra("EDIT_INFO_TYPE", 1);
        wordLimit = getIntent().getIntExtra("EDIT_WORD_NUMBER", 100);
        if (editType == 1) {
            initialData = getIntent().getStringExtra("EDIT_INFO_DATA");
            ed_edit_info_value.setText(initialData);
        }
        initTitleBar();
        // Typed or pasted text beyond wordLimit characters is cut off by this filter.
        ed_edit_info_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordLimit)});
        ed_edit_info_value.setOnTouchListener(new EditTouchListener(ed_edit_info_value));
        ed_edit_info_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows remaining/limit in grey with the remaining count in red. For example, 30
                // characters typed with a limit of 100 gives 70/100.
                tv_edit_info_hint.setText(Html.fromHtml("<font color =#999999>还可以输入</font>" +
                        "<font color =#ff5e6e>" + (wordLimit - s.length()) + "</font>" +
                        "<font color =#999999>/" + wordLimit + "</font>"));
            }
        });
    }

    @OnClick({R.id.img_edit_info_speech})
    public void OnClick(View view) {
        // Drops a repeated tap on the same view id when it comes too soon after the previous one.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_edit_info_speech: //语音转文字
                // Passes the limit and the current text to the speech screen. 21574 is the request
                // code that onActivityResult matches.
                SpeechToTextActivity.startForResult(this, wordLimit, ed_edit_info_value.getText().toString(), 21574);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The returned text replaces the field only for the speech
        // request code, and the cursor moves to its end.
        if (resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("EDTDATA_CONTENT");
            if (requestCode == 21574) {
                ed_edit_info_value.setText(content);
                ed_edit_info_value.setSelection(content.length());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_leave_word;
    }
}
