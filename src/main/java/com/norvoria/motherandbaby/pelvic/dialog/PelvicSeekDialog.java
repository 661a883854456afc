/*
 * Shows a full-screen dialog that switches between two sections, dataLayout and actionLayout, plus
 * a close icon. The expanded flag holds which section is shown. updateTabs maps the flag onto the
 * two title texts and the visibility of the two layouts, and tapping the second title flips the
 * flag and reapplies it.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PelvicSeekDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private TextView title1Text;
    private TextView title2Text;
    //    寻找盆底肌
    private LinearLayout dataLayout;
    // 怎么锻炼
    private LinearLayout actionLayout;
    private ImageView dissImage;
    // 动作展开标签
    private boolean expanded = false;

    public PelvicSeekDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_pelvic_seek, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        title1Text = (TextView) contentView.findViewById(R.id.tv_pelvic_seek_title1);
        title2Text = (TextView) contentView.findViewById(R.id.tv_pelvic_seek_title2);
        dataLayout = (LinearLayout) contentView.findViewById(R.id.ll_seek_pelvic_data);
        actionLayout = (LinearLayout) contentView.findViewById(R.id.ll_action_pelvic_data);
        // updateTabs reads both titles and both layouts, so it must run after those four
        // findViewById calls. dissImage is not used by it and is looked up afterwards.
        updateTabs();
        dissImage = (ImageView) contentView.findViewById(R.id.img_pelvic_seek_diss);
        title2Text.setOnClickListener(this);
        dissImage.setOnClickListener(this);
    }

    /**
     * Title 1 always names the section on show and title 2 the hidden one, so title 2 works as the
     * switch label. With expanded false, dataLayout is visible and actionLayout is gone; with
     * true, the reverse.
     */
    private void updateTabs() {
        if (!expanded) {
            title1Text.setText("怎么找到盆底肌");
            title2Text.setText("怎么锻炼");
            dataLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        } else {
            title1Text.setText("怎么锻炼");
            title2Text.setText("怎么找到盆底肌");
            dataLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_pelvic_seek_title2:
                // Each accepted tap toggles the section: going from false to true shows
                // actionLayout, and a second tap goes back to dataLayout. The state lives only in
                // this object, so a new dialog starts on dataLayout.
                expanded = !expanded;
                updateTabs();
                break;
            case R.id.img_pelvic_seek_diss:
                dismiss();
                break;
        }
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;

        /**
         * No setter for cancelable exists, so it stays true and touching outside cancels the
         * dialog.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
        }

        public PelvicSeekDialog build() {
            return new PelvicSeekDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
