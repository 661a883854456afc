/*
 * Lets the user choose which time a record uses: the file's own time, the current time or a date
 * picked from a calendar, and returns that choice to the caller. initViews reads FILE_CREATE,
 * FILE_TIME and FILE_TIME1 from the intent, shows all three dates and marks the current choice.
 * Each choice finishes with a result bundle holding FILE_TIME and FILE_CREATE, plus FILE_TIME1 and
 * INP_FILE_TIME2 when they apply. Times are passed as seconds: dates shown as text are parsed back
 * to milliseconds and divided by 1000.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

import java.util.Calendar;

public class RecordTimeActivity extends BaseActivity {

    @BindView(R.id.ntb_record_time)
    NormalTitleBar ntbRecordTime;
    @BindView(R.id.tv_record_current)
    TextView tv_record_current;
    @BindView(R.id.tv_record_current_time)
    TextView tv_record_current_time;
    @BindView(R.id.iv_record_current)
    ImageView iv_record_current;
    @BindView(R.id.ll_record_current)
    LinearLayout ll_record_current;

    @BindView(R.id.tv_record_create)
    TextView tvRecordCreate;
    @BindView(R.id.iv_record_create)
    ImageView ivRecordCreate;
    @BindView(R.id.ll_record_create)
    LinearLayout llRecordCreate;
    @BindView(R.id.tv_record_create_time)
    TextView tvRecordCreateTime;

    @BindView(R.id.tv_record_defined)
    TextView tvRecordDefined;
    @BindView(R.id.iv_record_defined)
    ImageView ivRecordDefined;
    @BindView(R.id.ll_record_defined)
    LinearLayout llRecordDefined;
    @BindView(R.id.tv_record_defined_time)
    TextView tvRecordDefinedTime;
    /**
     * Seconds of the last date chosen in the picker; null until a date is picked.
     */
    private Long pickedTime=null;
    /**
     * 0, 1 and 2 mark the file time, the current time and the picked date; any other value leaves
     * the three marks as the layout sets them.
     */
    private int createMode = 0;
    private long createTime = 0;
    private long definedTime = 0;

    private long currentTime = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_time;
    }

    @Override
    public void initViews() {
        ntbRecordTime.setTitleText("选择记录时间");
        ntbRecordTime.setOnBackListener(this::onBackClick);
        // Kept in seconds, like the times read from the intent, which go through the same
        // formatDate call.
        currentTime = System.currentTimeMillis() / 1000;
        createMode = getIntent().getIntExtra("FILE_CREATE", 0);
        // Missing extras default to 0.
        createTime = getIntent().getLongExtra("FILE_TIME", 0);
        definedTime = getIntent().getLongExtra("FILE_TIME1", 0);
        tv_record_current_time.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN,currentTime));
        tvRecordCreateTime.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN,createTime));
        tvRecordDefinedTime.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN,definedTime));
        if (createMode == 0) {
            ivRecordCreate.setVisibility(View.VISIBLE);
            iv_record_current.setVisibility(View.INVISIBLE);
            ivRecordDefined.setVisibility(View.INVISIBLE);
        } else if (createMode == 1) {
            ivRecordCreate.setVisibility(View.INVISIBLE);
            iv_record_current.setVisibility(View.VISIBLE);
            ivRecordDefined.setVisibility(View.INVISIBLE);
        } else if (createMode == 2) {
            ivRecordCreate.setVisibility(View.INVISIBLE);
            iv_record_current.setVisibility(View.INVISIBLE);
            ivRecordDefined.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.ll_record_create, R.id.ll_record_defined, R.id.ll_record_current})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_record_current:
                Bundle bundle2 =new Bundle();
                // Every time is parsed back from its displayed text and divided by 1000, turning
                // the parsed milliseconds into seconds.
                bundle2.putLong("FILE_TIME", AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, tvRecordCreateTime.getText().toString())/1000);
                // FILE_TIME1 is sent only when the custom date text is not empty.
                if(!TextUtils.isEmpty(tvRecordDefinedTime.getText().toString())){
                    bundle2.putLong("FILE_TIME1", AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, tvRecordDefinedTime.getText().toString())/ 1000);
                }
                // Only this choice returns the current time, under INP_FILE_TIME2.
                bundle2.putLong("INP_FILE_TIME2", AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, tv_record_current_time.getText().toString())/ 1000);
                bundle2.putInt("FILE_CREATE", 1);
                finishWithResult(bundle2);
                break;
            case R.id.ll_record_create:
                Bundle bundle1 =new Bundle();
                bundle1.putLong("FILE_TIME", AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, tvRecordCreateTime.getText().toString())/1000);
                if(!TextUtils.isEmpty(tvRecordDefinedTime.getText().toString())){
                    bundle1.putLong("FILE_TIME1", AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, tvRecordDefinedTime.getText().toString())/ 1000);
                }
                bundle1.putInt("FILE_CREATE", 0);
                finishWithResult(bundle1);
                break;
            case R.id.ll_record_defined:
                // 选择自定义日期
                showDatePicker(view);
                break;
        }
    }

    private void showDatePicker(View view) {
        DatePicker birthdayPicker = new DatePicker(this);
        birthdayPicker.setLabel("年", "月", "日");
        // The picker opens at the date currently shown for the custom choice.
        birthdayPicker.setSelectedItem(tvRecordDefinedTime.getText().toString());
        final Calendar c = Calendar.getInstance();
        // Any day from 1900-01-01 up to today can be picked. Calendar.MONTH is 0-based, hence +1
        // (January 0 becomes 1).
        birthdayPicker.setRangeStart(1900, 1, 1);
        birthdayPicker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
        birthdayPicker.setOnDatePickListener((year, month, day) -> onDatePicked(view, year, month, day));
        birthdayPicker.show();
    }

    private void onDatePicked(View view, String year, String month, String day) {
        // The text is built from the picker's parts and parsed back, so pickedTime matches what is
        // shown.
        tvRecordDefinedTime.setText(year + "-" + month + "-" + day);
        pickedTime = (AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN,tvRecordDefinedTime.getText().toString()))/1000;
        // The throttle checks the same view id as OnClick, after the text is already updated; on a
        // rapid call the screen stays open with the new date shown.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
            Bundle bundle = new Bundle();
            bundle.putLong("FILE_TIME", AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN, tvRecordCreateTime.getText().toString()) / 1000);
            bundle.putLong("FILE_TIME1", pickedTime);
            // This choice always sends 0 here, while the current-time choice sends the current
            // time.
            bundle.putLong("INP_FILE_TIME2", 0);
            bundle.putInt("FILE_CREATE", 2);
            finishWithResult(bundle);
    }
}
