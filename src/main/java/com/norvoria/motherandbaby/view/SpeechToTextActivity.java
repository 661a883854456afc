/*
 * Lets the user dictate text into an editable box and then return that text. startForResult passes
 * a maximum length and the starting text as extras. The start button launches the system speech
 * recognizer, and onActivityResult appends the first match to the box. The done button returns the
 * full box text under the same key that carried the starting text, and the back button closes the
 * screen.
 */
package com.norvoria.motherandbaby.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

import java.util.ArrayList;

/**
 * 语音转文字：系统语音识别的结果追加到输入框，完成后以 EDTDATA_CONTENT 返回全文
 */
public class SpeechToTextActivity extends BaseActivity {
    private static final int REQUEST_SPEECH = 1;
    private NormalTitleBar ntb_speech_to_text;
    private EditText ed_speech_content;

    public static void startForResult(Activity activity, int maxLength, String content, int requestCode) {
        Intent intent = new Intent(activity, SpeechToTextActivity.class);
        intent.putExtra("EDTDATA_MAX_LENGTH", maxLength);
        intent.putExtra("EDTDATA_CONTENT", content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speech_to_text;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        ntb_speech_to_text = findViewById(R.id.ntb_speech_to_text);
        ed_speech_content = findViewById(R.id.ed_speech_content);
        ntb_speech_to_text.setNtbWhiteBg(true);
        ntb_speech_to_text.setTitleText("语音转文字");
        ntb_speech_to_text.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // The length filter caps both typed and appended text at the requested maximum, or 500
        // when no maximum was passed. It is installed before setText so that the starting text is
        // capped as well.
        ed_speech_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getIntent().getIntExtra("EDTDATA_MAX_LENGTH", 500))});
        ed_speech_content.setText(getIntent().getStringExtra("EDTDATA_CONTENT"));
        findViewById(R.id.tv_speech_start).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Checks first for an activity that can handle the intent, because starting an
                // unresolvable intent would throw; when none exists, a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_SPEECH);
                } else {
                    showToast("当前设备不支持语音识别");
                }
            }
        });
        findViewById(R.id.tv_speech_done).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("EDTDATA_CONTENT", ed_speech_content.getText().toString());
                finishWithResult(bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled recognition and missing data; of the returned
        // list, only the first entry is used.
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // append keeps the earlier text, so several dictations build up in the box;
                // anything beyond the length limit is dropped by the filter.
                ed_speech_content.append(results.get(0));
            }
        }
    }
}
