/*
 * Base class for pickers shown in a Dialog: a header row with cancel, title and confirm texts, an
 * optional divider line, and below them a wheel area built by the subclass. The content is built
 * once, on the first show, from the fields in effect at that moment; later changes to header,
 * colour, gravity or padding settings do not reach a dialog already built. The protected wheel
 * settings are read by createWheelView, createLabelView and wheelLayoutParams when a subclass
 * calls them from makeCenterView. Tapping confirm dismisses the dialog and then calls onSubmit;
 * tapping cancel only dismisses.
 */
package com.calvatra.framlib.commonwidget.picker.wheel.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;

/**
 * 滚轮选择器弹窗: 顶部为 取消 | 标题 | 确定, 下方为子类的滚轮
 */
public abstract class WheelPicker {

    protected Activity activity;
    protected int screenWidthPixels;
    private final Dialog dialog;
    /**
     * Set after the first build so later show calls reuse the same content.
     */
    private boolean built;

    private CharSequence titleText = "";
    private int titleTextColor = Color.BLACK;
    /**
     * A size of 0 leaves the TextView's default size; makeHeaderText only applies sizes above 0,
     * in sp.
     */
    private int titleTextSize = 0;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 0;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 0;
    private int topLineColor = 0xFFDDDDDD;
    private boolean topLineVisible = true;
    private int topBackgroundColor = Color.WHITE;
    private int submitBackgroundColor = Color.TRANSPARENT;
    private int backgroundColor = Color.WHITE;
    private int gravity = Gravity.BOTTOM;

    /**
     * Wheel text size in sp; createWheelView converts it to pixels.
     */
    protected int textSize = 16;
    protected int textColor = 0xFF0288CE;
    protected int labelTextColor = 0xFF0288CE;
    protected int labelBackgroundColor = Color.TRANSPARENT;
    protected boolean labelVisible = true;
    protected boolean cycleDisable = true;
    protected boolean shadowVisible;
    protected boolean useWeight = true;
    protected int contentLeftRightPadding = 0;
    protected int contentTopBottomPadding = 0;
    /**
     * The same config object goes to every wheel; setDividerColor and setDividerVisible change it
     * in place.
     */
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    public WheelPicker(Activity activity) {
        this.activity = activity;
        // Screen width captured once here; it does not follow later rotation.
        this.screenWidthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    /** 滚轮部分 */
    @NonNull
    protected abstract View makeCenterView();

    /** 点击确定 */
    public abstract void onSubmit();

    public void show() {
        if (!built) {
            dialog.setContentView(makeContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                // Full width and content height, set after setContentView and only when the dialog
                // has a window.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            built = true;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(topBackgroundColor);
        int pad = dp2px(10);
        TextView cancelView = makeHeaderText(R.id.picker_cancel, "取消", cancelTextColor, cancelTextSize);
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = makeHeaderText(R.id.picker_title, titleText, titleTextColor, titleTextSize);
        TextView submitView = makeHeaderText(R.id.picker_submit, "确定", submitTextColor, submitTextSize);
        submitView.setPadding(pad, pad, pad, pad);
        submitView.setBackgroundColor(submitBackgroundColor);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        header.addView(cancelView, new LinearLayout.LayoutParams(-2, -2));
        // The title takes the width left between the cancel and confirm texts through weight 1.
        header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
        header.addView(submitView, new LinearLayout.LayoutParams(-2, -2));
        root.addView(header, new LinearLayout.LayoutParams(-1, -2));

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            // A one-pixel-high line under the header.
            root.addView(line, new LinearLayout.LayoutParams(-1, 1));
        }
        View center = makeCenterView();
        // Content padding is stored in dp and converted here, e.g. 10dp at density 2 gives 20px.
        center.setPadding(dp2px(contentLeftRightPadding), dp2px(contentTopBottomPadding),
                dp2px(contentLeftRightPadding), dp2px(contentTopBottomPadding));
        root.addView(center, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    private TextView makeHeaderText(int id, CharSequence text, int color, int size) {
        TextView tv = new TextView(activity);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        if (size > 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return tv;
    }

    /** 按本弹窗的样式建一个滚轮 */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        // The sp value is converted to pixels here, e.g. 16sp at scaledDensity 2 gives 32px.
        wheelView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                activity.getResources().getDisplayMetrics()));
        wheelView.setTextColor(textColor);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setVerticalFadingEdgeEnabled(shadowVisible);
        return wheelView;
    }

    /** 滚轮旁的单位文字 */
    protected TextView createLabelView() {
        TextView labelView = new TextView(activity);
        labelView.setTextColor(labelTextColor);
        labelView.setBackgroundColor(labelBackgroundColor);
        // Labels take the same sp value directly as a text size unit, so they match the wheel text
        // size.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        labelView.setVisibility(labelVisible ? View.VISIBLE : View.GONE);
        return labelView;
    }

    /** 滚轮在一行中的布局参数 */
    protected LinearLayout.LayoutParams wheelLayoutParams() {
        // With weights, wheels share the row equally; otherwise each wraps its content.
        return useWeight ? new LinearLayout.LayoutParams(0, -2, 1f) : new LinearLayout.LayoutParams(-2, -2);
    }

    protected int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 3dp at density 2.625 is 7.875 +
        // 0.5, which gives 8.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setSubmitBackgroundColor(int submitBackgroundColor) {
        this.submitBackgroundColor = submitBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * These two pass straight to the dialog and take effect at once, unlike the other setters.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setLabelBackgroundColor(int labelBackgroundColor) {
        this.labelBackgroundColor = labelBackgroundColor;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    public void setDividerColor(int dividerColor) {
        dividerConfig.setColor(dividerColor);
    }

    public void setDividerVisible(boolean dividerVisible) {
        dividerConfig.setVisible(dividerVisible);
    }

    public void setDividerConfig(WheelView.DividerConfig dividerConfig) {
        // A null config is replaced by a new default one so createWheelView never gets null.
        this.dividerConfig = dividerConfig == null ? new WheelView.DividerConfig() : dividerConfig;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** 滚轮区域左右、上下的内边距(dp) */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentLeftRightPadding = leftRight;
        this.contentTopBottomPadding = topBottom;
    }
}
