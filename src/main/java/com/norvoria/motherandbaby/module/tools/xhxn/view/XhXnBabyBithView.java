/*
 * Shows a baby's birth date as separate year, month and day texts and keeps it as a second-based
 * timestamp. The value can be set either as three strings or as a timestamp. Tapping the root
 * layout calls the registered listener if one is set.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

/**
 * 描述：选择宝宝的出生日期
 */

public class XhXnBabyBithView extends RelativeLayout {
    private Context context;
    private RelativeLayout rootLayout;
    private TextView yearView;
    private TextView monthView;
    private TextView dayView;
    private long babyTime = 0;//宝宝日期，单位秒
    private BabyTimeClickListener clickListener = null;

    public XhXnBabyBithView(Context context) {
        super(context, null);
        this.context = context;
    }

    /**
     * The text views are assigned only in the AttributeSet constructor, so this needs a view
     * inflated from a layout.
     */
    public void setBirthDate(String year, String month, String day) {
        // Joins the parts as year-month-day (for example 2021, 3, 7 gives "2021-3-7"), parses the
        // string with DATE_PATTERN_YMD and divides by 1000 to store seconds.
        String str = year + "-" + month + "-" + day;
        babyTime = AppTimeInfo.parseDate(AppTimeInfo.DATE_PATTERN_YMD, str) / 1000;
        yearView.setText(year);
        monthView.setText(month);
        dayView.setText(day);
    }

    public long getBabyTime() {
        return babyTime;
    }

    public void setBabyTime(long babyTime) {
        // Stores the value as given and redisplays it through AppTimeInfo's year, month and day
        // getters; no conversion happens here.
        this.babyTime = babyTime;
        yearView.setText(AppTimeInfo.getYear(babyTime) + "");
        monthView.setText(AppTimeInfo.getMonth(babyTime) + "");
        dayView.setText(AppTimeInfo.getDay(babyTime) + "");
    }

    public void setClick(BabyTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BabyTimeClickListener {
        void onClick();
    }

    public XhXnBabyBithView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.view_xhxn_bith_baby_time, this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_xhxn_baby_bith_root);

        yearView = (TextView) findViewById(R.id.tv_year_value);
        monthView = (TextView) findViewById(R.id.tv_month_value);
        dayView = (TextView) findViewById(R.id.tv_day_value);

        rootLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Without a listener, taps do nothing.
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });

    }


}
