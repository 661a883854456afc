/*
 * Shows a baby's date as year, month and day texts, stores it as a second-based timestamp, and
 * reports three kinds of taps to one listener: the root layout, a close icon and a search-period
 * area. The search tap hands the listener the current timestamp, so callers set the date first
 * through setBirthDate or setBabyTime. setCloseVisibility shows or hides the close icon.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

/**
 * 描述：宝宝日期选择，可关闭，可按日期查询周期
 */

public class XhXnNothBabyTimeView extends RelativeLayout {
    private Context context;
    private RelativeLayout rootLayout;
    private TextView yearView;
    private TextView monthView;
    private TextView dayView;
    private LinearLayout searchPeriodLayout;
    private ImageView closeView;


    private NothBabyTimeListener clickListener = null;
    /**
     * Stays 0 until a date is set, so a search tap before that passes 0.
     */
    private long babyTime = 0;//宝宝日期，单位秒

    /**
     * Delegates to the AttributeSet constructor, so the child views are inflated here too.
     */
    public XhXnNothBabyTimeView(Context context) {
        this(context, null);
        this.context = context;
    }

    public void setBirthDate(String year, String month, String day) {
        // Example: "2021", "3", "7" becomes "2021-3-7" and is parsed with DATE_PATTERN_YMD. The
        // result is divided by 1000 to store seconds, and the three strings are shown unchanged.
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
        // Stored exactly as passed and shown through AppTimeInfo's getters, the reverse direction
        // of setBirthDate.
        this.babyTime = babyTime;
        yearView.setText(AppTimeInfo.getYear(babyTime) + "");
        monthView.setText(AppTimeInfo.getMonth(babyTime) + "");
        dayView.setText(AppTimeInfo.getDay(babyTime) + "");
    }

    public void setClick(NothBabyTimeListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * There is one listener slot: setClick replaces any previous listener, and every callback is
     * skipped while it is null.
     */
    public interface NothBabyTimeListener {
        void onRootClick();

        void onSearchPeriodClick(long time);
        void onClose();
    }

    public XhXnNothBabyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // All child lookups come after inflate, since findViewById searches the views this call
        // added.
        inflate(context, R.layout.view_xhxn_noth_baby_time, this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_xhxn_noth_baby_root);
        closeView = (ImageView) findViewById(R.id.img_close_noth_baby);
        yearView = (TextView) findViewById(R.id.tv_year_value);
        monthView = (TextView) findViewById(R.id.tv_month_value);
        dayView = (TextView) findViewById(R.id.tv_day_value);
        searchPeriodLayout = (LinearLayout) findViewById(R.id.ll_search_period);

        rootLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (clickListener != null) {
                    clickListener.onRootClick();
                }
            }
        });
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (clickListener != null) {
                    clickListener.onClose();
                }
            }
        });
        searchPeriodLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (clickListener != null) {
                    // Reads babyTime at tap time, so the most recently set date is the one passed.
                    clickListener.onSearchPeriodClick(getBabyTime());
                }
            }
        });

    }

    /**
     * The check makes this call a no-op if closeView was not found in the layout.
     */
    public void setCloseVisibility(boolean visibility) {
        if (closeView != null) {
            closeView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

}
