/*
 * Builds in code a white dialog with a title, a message, a horizontal progress bar with the given
 * maximum, a divider and two equal buttons. The fields keep the views so that the setters can
 * recolor them or change the message after construction. Both buttons only dismiss the dialog.
 */
package com.calvatra.framlib.commonwidget.progress.dialog.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 进度提示框: 标题、说明与进度条, 底部为取消、确定
 */
public class ProgressTipDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final ProgressBar progressBar;
    private final View lineView;
    private final TextView cancelView;
    private final TextView confirmView;

    /** max为进度条的最大值 */
    public ProgressTipDialog(Activity activity, int max) {
        super(activity);
        // Must be requested before setContentView adds content, which Dialog otherwise rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, for example 32 at density 2; half of it pads the message and the
        // buttons.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, 0);
        titleView = new TextView(activity);
        titleView.setText("提示");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        contentView = new TextView(activity);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(max);
        lineView = new View(activity);
        lineView.setBackgroundColor(0xFFDDDDDD);
        LinearLayout buttons = new LinearLayout(activity);
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        confirmView = new TextView(activity);
        confirmView.setText("确定");
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            // Both buttons share this listener, so confirm and cancel behave the same.
            button.setOnClickListener(v -> dismiss());
            // Width 0 with weight 1 splits the row equally; -2 is WRAP_CONTENT.
            buttons.addView(button, new LinearLayout.LayoutParams(0, -2, 1f));
        }
        root.addView(titleView);
        root.addView(contentView);
        // -1 is MATCH_PARENT, so the bar spans the padded width.
        root.addView(progressBar, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, 1);
        lineParams.topMargin = pad;
        root.addView(lineView, lineParams);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setProgressColor(int color) {
        // Tints the filled part through a single-color state list.
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setConfirmColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setLineColor(int color) {
        lineView.setBackgroundColor(color);
    }

    public void setCancelColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
