/*
 * Provides the time-range filter section: a CommonFilterView of time tags plus a date row with
 * start and end labels. The date row is shown only while the last tag is selected. setupTimeFilter
 * fills the tags and registers the listener that toggles the row. Tapping a label opens a
 * DatePicker, and the chosen date is written into that label as year/month/day. getStartTime and
 * getEndTime parse the labels back into seconds, and resetTimeViews returns to the first tag with
 * the row hidden.
 */
package com.norvoria.motherandbaby.view.filter.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.FilterInfo;

import java.util.Calendar;
import java.util.List;

public class TimeController extends BaseComponent {
    @BindView(R.id.bfv_control_time_all)
    CommonFilterView mBossFilterView;
    @BindView(R.id.control_tv_start_stair)
    TextView control_tv_start_stair;
    @BindView(R.id.control_tv_end_stair)
    TextView control_tv_end_stair;
    @BindView(R.id.ll_show_date)
    LinearLayout ll_show_date;

    public TimeController(Context appContext, Activity context) {
        super(appContext, context);
    }

    @Override
    protected void onDataBound(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_view_time_state;
    }

    @Override
    protected void onViewCreated(View itemView) {
        ButterKnife.bind(this, itemView);
        // The date row starts hidden, matching the initial selection of index 0.
        ll_show_date.setVisibility(View.GONE);
    }

    public void resetTimeViews() {
        // setSelectPosition does not fire the toggle listener, so the row and labels are reset
        // here directly.
        mBossFilterView.setSelectPosition(0);
        ll_show_date.setVisibility(View.GONE);
        control_tv_start_stair.setText("开始时间");
        control_tv_end_stair.setText("结束时间");
    }

    public int getSelectPosition() {
        return mBossFilterView.getSelectPosition();
    }

    public long getEndTime() {
        // The label text is parsed with AppTimeInfo.DATE_PATTERN into milliseconds, then divided
        // by 1000, giving whole seconds: 1500 ms becomes 1. CommonFilterFragment treats 0 as an
        // unset date.
        return AppTimeInfo.parseToMillis(AppTimeInfo.DATE_PATTERN,control_tv_end_stair.getText().toString()) / 1000;
    }

    public long getStartTime() {
        return AppTimeInfo.parseToMillis(AppTimeInfo.DATE_PATTERN,control_tv_start_stair.getText().toString())/1000;
    }

    @OnClick({R.id.control_tv_end_stair
            ,R.id.control_tv_start_stair})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.control_tv_end_stair:
                showDatePicker(false);
                break;
            case R.id.control_tv_start_stair:
                showDatePicker(true);
                break;
        }
    }

    /**
     * 显示日期选择器
     *
     * @param isStartDate 是否为开始日期
     */
    private void showDatePicker(boolean isStartDate) {
        DatePicker picker = new DatePicker(activity);
        picker.setTitleText(isStartDate ? "设置开始时间" : "设置结束时间");
        picker.setTitleTextColor(AppColors.RED_PINK);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTopLineColor(AppColors.GRAY);
        picker.setSubmitTextColor(AppColors.GRAY);
        picker.setCancelTextColor(AppColors.GRAY);
        picker.setDividerColor(AppColors.RED_PINK);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        // The picker is limited to the given date range and opens on today. Calendar.MONTH counts
        // from 0, so 1 is added to get the picker's month.
        picker.setRangeStart(1971, 1, 1);
        picker.setRangeEnd(2030, 12, 20);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setSelectedItem(year, month, day);
        // isStartDate is captured by the lambda, so one picker setup serves both labels.
        picker.setOnDatePickListener((DatePicker.OnDatePickListener) (year1, month1, day1) -> setDateText(isStartDate, year1, month1, day1));
        picker.show();
    }

    /**
     * 设置日期文本
     *
     * @param isStartDate 是否为开始日期
     * @param year        年
     * @param month       月
     * @param day         日
     */
    private void setDateText(boolean isStartDate, String year, String month, String day) {
        if (isStartDate) {
            // The year/month/day text written here is what getStartTime and getEndTime later parse
            // with DATE_PATTERN.
            control_tv_start_stair.setText(year + "/" + month + "/" + day);
        } else {
            control_tv_end_stair.setText(year + "/" + month + "/" + day);
        }
    }

    /**
     * 设置筛选条件
     *
     * @param title
     * @param filterList
     */
    public void setupTimeFilter(String title, List<FilterInfo> filterList) {
        // Hides the divider line of the time tag view.
        mBossFilterView.setVisiable(false);
        // The time tags start on index 0, matching the hidden date row.
        mBossFilterView.addFilterData(title, filterList, 0);
        mBossFilterView.setClearTimeClick(new CommonFilterView.ClearTimeListener() {
            @Override
            public void onTimeToggled(boolean isShow) {
                // Hiding the row also restores the placeholder labels. Choosing a preset tag
                // therefore discards any dates entered earlier.
                ll_show_date.setVisibility(isShow?View.VISIBLE:View.GONE);
                if (ll_show_date.getVisibility() != View.VISIBLE) {
                    control_tv_start_stair.setText("开始时间");
                    control_tv_end_stair.setText("结束时间");
                }
            }
        });
    }


}
