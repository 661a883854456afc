/*
 * Collects the last period's start date, how long the period lasts and the cycle length through
 * three wheel pickers, then sends them to CalculaChildPresenter as a form body. Each picker's
 * listener writes both the label text and a matching field. The calculate button reads those
 * fields, so the three pickers may be used in any order or not at all. showLongValue takes a
 * received long, puts it under "CHILD_DATE" and hands the bundle to finishWithResult.
 * ChangeStatusActivity reads that key for request code 19.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LongView;
import com.norvoria.motherandbaby.presenter.CalculaChildPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预产期计算
 */
public class CalculaChildActivity extends BaseActivity<CalculaChildPresenter> implements LongView {

    @BindView(R.id.ntb_calcula_child)
    NormalTitleBar ntb_calcula_child;
    @BindView(R.id.tv_menstrua_date)
    TextView tv_menstrua_date;
    @BindView(R.id.tv_menstrua_dura)
    TextView tv_menstrua_dura;
    @BindView(R.id.tv_menstrua_period)
    TextView tv_menstrua_period;

    public long childDate = 0;
    /**
     * Start date of the last period, stored as the parsed date divided by 1000. It stays 0 until a
     * date is confirmed.
     */
    private long menstrualDate = 0;
    /**
     * Days the period lasts, 1 to 7 from showDurationPicker, or 0 until one is picked.
     */
    private int menstrualDays = 0;
    /**
     * Cycle length, 24 to 40 from showCyclePicker, or 0 until one is picked.
     */
    private int menstrualCycle = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_calcula_child;
    }

    @Override
    public void showErrorView(String error) {

    }

    /**
     * Applies the shared red-pink text and light-gray line look to an option picker and attaches
     * the listener. When followText is true it shows the picker at once, and both callers here
     * pass true. The first option starts selected.
     */
    private void setupWheelPicker(OptionPicker<String> picker, String title, OptionPicker.OnOptionPickListener<String> onItemSelectedListener, boolean followText) {
        int textColor = AppColors.RED_PINK;
        int lineColor = AppColors.LIGHT_GRAY;
        picker.setShadowVisible(true);
        picker.setLabelVisible(true);
        picker.setSelectedIndex(0);
        picker.setTitleText(title);
        picker.setTitleTextColor(textColor);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);

        picker.setLabelTextColor(textColor);
        picker.setTopLineColor(lineColor);
        picker.setDividerColor(lineColor);
        picker.setDividerColor(lineColor);
        picker.setTextColor(textColor);
        picker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f));
        picker.setOnOptionPickListener(onItemSelectedListener);
        if (followText) {
            picker.show();
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
    }

    /**
     * Closes the loading dialog and finishes with the value under "CHILD_DATE".
     * ChangeStatusActivity.onActivityResult reads this key and formats it with formatSeconds as
     * the due date.
     */
    @Override
    public void showLongValue(long value) {
        dismissLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("CHILD_DATE", value);
        finishWithResult(bundle);
    }

    private void initTitleBar() {
        ntb_calcula_child.setTitleText("计算预产期");
        ntb_calcula_child.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_menstrua_date, R.id.tv_menstrua_period, R.id.tv_menstrua_dura, R.id.tv_calcula_child})
    public void OnClick(View view) {
        // Drops repeated taps on the same view id as ClickThrottle reports them, so a quick double
        // tap does not open two pickers or send two calculations.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_menstrua_date: //上次月经开始日期
                showDatePicker();
                break;
            case R.id.tv_menstrua_period: //月经周期
                showCyclePicker();
                break;
            case R.id.tv_menstrua_dura: //月经持续
                showDurationPicker();
                break;
            case R.id.tv_calcula_child: //计算
                // Sends the three fields as they stand; any field not yet picked goes out as 0.
                FormBodys formBodys = new FormBodys.Builder()
                        .add("menstrual_date", menstrualDate)
                        .add("menstrual_days", menstrualDays)
                        .add("menstrual_cycle", menstrualCycle)
                        .build();
                presenter.calculateChild(formBodys);
                break;
        }
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        DatePicker wheelPicker = new DatePicker(this);
        wheelPicker.setTitleText("设置末次月经日期");
        wheelPicker.setLabel("年", "月", "日"); //年月日等文字
        int textColor = AppColors.RED_PINK;
        int lineColor = AppColors.LIGHT_GRAY;
        wheelPicker.setTitleTextColor(textColor);
        wheelPicker.setTitleTextSize(16);
        wheelPicker.setCancelTextSize(14);
        wheelPicker.setSubmitTextSize(14);

        wheelPicker.setTopLineColor(lineColor);
        wheelPicker.setDividerColor(lineColor);
        wheelPicker.setDividerColor(lineColor);
        wheelPicker.setTextColor(textColor);
        wheelPicker.setLabelTextColor(textColor);

        wheelPicker.setShadowVisible(true);
        wheelPicker.setLabelVisible(false);
        wheelPicker.setTextSize(16);

        //设置日期为现在默认日期
        Calendar calendarNow = Calendar.getInstance();
        // Ends the range at today and starts the wheel on today, so no future date can be chosen.
        // Calendar.MONTH is 0-based, hence the +1.
        wheelPicker.setRangeEnd(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));
        wheelPicker.setSelectedItem(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH) + 1, calendarNow.get(Calendar.DATE));

        // 选中时间
        wheelPicker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined as year-month-day and shown in the label. The label
                // text is then parsed back with FORMAT_DATE and divided by 1000 before it is
                // stored.
                String date_two = year + "-" + month + "-" + day;
                tv_menstrua_date.setText(date_two);
                menstrualDate = AppTimeInfo.dateToMillis(AppTimeInfo.FORMAT_DATE, tv_menstrua_date.getText().toString())/1000;
            }
        });
        wheelPicker.show();
    }

    /**
     * 月经持续天数
     */
    private void showDurationPicker() {
        final List<String> values = new ArrayList<>();
        // Builds the options "1" to "7"; for example, index 3 yields 4 days.
        for (int i = 1; i <= 7; i++) {
            values.add(i + "");
        }
        OptionPicker<String> wheelPicker = new OptionPicker<>(CalculaChildActivity.this, values);
        setupWheelPicker(wheelPicker, "设置月经持续天数(天)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Reads the number from the list by index; item holds the same string and is used
                // only for the label.
                menstrualDays = Integer.parseInt(values.get(index));
                tv_menstrua_dura.setText(item + "天");
            }
        }, true);
    }

    /**
     * 月经周期选择器
     */
    private void showCyclePicker() {
        List<String> values = new ArrayList<>();
        // Builds the options 24 up to 40 inclusive, 17 in all; index 0 gives 24 and index 16 gives
        // 40.
        for (int i = 24; i < 41; i++) {
            values.add(i + "");
        }
        OptionPicker<String> wheelPicker = new OptionPicker<>(this, values);
        setupWheelPicker(wheelPicker, "设置月经周期(周)", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int index, String item) {
                menstrualCycle = Integer.parseInt(values.get(index));
                tv_menstrua_period.setText(item + "周");
            }
        }, true);
    }


    @Override
    public CalculaChildPresenter createPresenter() {
        return new CalculaChildPresenter(this);
    }

    /**
     * Closes the loading dialog and shows the message without finishing, so the form stays open
     * with its values.
     */
    @Override
    public void showMessage(String errorMsg, String code) {
        dismissLoadingDialog();
        showToast(errorMsg);
    }
}
