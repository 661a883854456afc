/*
 * Lets the user type free text and returns it to the calling screen. initViews prefills the field
 * from the INP_INPUT_CONTENT extra and makes the back action finish the screen. The right-hand
 * title action returns the text under the same key through finishWithResult, or shows a toast and
 * stays open if the field is empty. No presenter is used, so createPresenter returns null.
 */
package com.norvoria.motherandbaby.module.tools.pretext.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

/**
 * 输入问题页面
 */
public class InputContentActivity extends BaseActivity {
    @BindView(R.id.ntb_input_content)
    NormalTitleBar ntb_input_content;
    @BindView(R.id.et_input_content)
    EditText et_input_content;

    @Override
    public int getLayoutId() {
        return R.layout.act_input_content;
    }

    @Override
    public void initViews() {
        String input_content = getIntent().getStringExtra("INP_INPUT_CONTENT");
        if (!TextUtils.isEmpty(input_content)) {
            et_input_content.setText(input_content);
            // Puts the cursor after the prefilled text. For example, 12 prefilled characters give
            // selection index 12, so typing continues at the end.
            et_input_content.setSelection(et_input_content.getText().length());
        }
        ntb_input_content.setTitleText("其他问题");
        ntb_input_content.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ntb_input_content.setRightTitleVisibility(true);
        ntb_input_content.setRightTitle("确定");
        ntb_input_content.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces is
                // still returned.
                if (!TextUtils.isEmpty(et_input_content.getText().toString())) {
                    Bundle bd = new Bundle();
                    bd.putString("INP_INPUT_CONTENT", et_input_content.getText().toString());
                    // The text goes back under the same key the caller used to prefill this
                    // screen.
                    finishWithResult(bd);
                } else {
                    showToast("请输入遇到的问题");
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
