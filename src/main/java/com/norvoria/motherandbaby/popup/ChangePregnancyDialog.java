/*
 * Offers a full-screen dialog for switching a pregnancy entry to a born baby, by opening
 * AddBabyActivity with that entry. A Builder carries the context, the BabyInfo and a cancel flag.
 * build passes it to the constructor, which inflates the layout, sizes the window to the screen
 * and wires both buttons to onClick. show and dismiss check isShowing first, so repeated calls do
 * nothing.
 */
package com.norvoria.motherandbaby.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.personal.activity.AddBabyActivity;

public class ChangePregnancyDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Builder builder;

    private TextView tvChangeToBaby;
    private ImageView imgClose;

    public ChangePregnancyDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        view = View.inflate(this.builder.getContext(), R.layout.dialog_change_pregnancy, null);
        dialog.setContentView(view);

        /** 将属性设置给窗体 */
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height are set to the screen size so the layout fills the display.
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        dialogWindow.setAttributes(lp);

        // Builder sets cancelable to true and has no setter for it, so a touch outside always
        // cancels the dialog.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        tvChangeToBaby = (TextView) view.findViewById(R.id.tv_change_to_baby);
        imgClose = (ImageView) view.findViewById(R.id.img_show_change_pre);

        tvChangeToBaby.setOnClickListener(this);
        imgClose.setOnClickListener(this);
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
        // ClickThrottle drops a click on a view id clicked again too soon, which keeps a double
        // tap from starting the activity twice.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_change_to_baby:
                Bundle bundle = new Bundle();
                // The entry goes in under "INP_BABY_INFO"; it is null if setBabyInfo was never
                // called.
                bundle.putParcelable("INP_BABY_INFO", builder.getBabyInfo());
                Intent intent = new Intent(builder.getContext(), AddBabyActivity.class);
                intent.putExtras(bundle);
                builder.getContext().startActivity(intent);
                // The dialog closes once the activity has been started.
                dismiss();
                break;

            case R.id.img_show_change_pre:
                dismiss();
                break;
        }
    }

    /**
     * Holds the settings the constructor reads; setBabyInfo returns the builder so calls chain
     * into build.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable;
        private BabyInfo babyInfo;


        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
        }


        public ChangePregnancyDialog build() {
            return new ChangePregnancyDialog(this);
        }

        public BabyInfo getBabyInfo() {
            return babyInfo;
        }

        public Context getContext() {
            return context;
        }

        public boolean isCancelable() {
            return cancelable;
        }


        public Builder setBabyInfo(BabyInfo babyInfo) {
            this.babyInfo = babyInfo;
            return this;
        }
    }
}
