/*
 * Shows a full-screen dialog with a title, a points text, a tips line and a sum button. The
 * Builder supplies the title, the points text and an int type. build() fills the texts and uses
 * the type to show or hide the tips and sum views. Tapping the sum button only dismisses the
 * dialog.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PelvicPointDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private TextView titleText;
    private TextView pointsText;
    private TextView tipsText;
    private TextView sumText;

    public PelvicPointDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_pelvic_point, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // cancelable has no setter and stays true, so a touch outside cancels the dialog. With
        // type 0 the sum button is hidden, and this is how the dialog is closed by touch.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        titleText = (TextView) contentView.findViewById(R.id.tv_pelvic_sign_title);
        pointsText = (TextView) contentView.findViewById(R.id.tv_pelvic_sign_points);
        tipsText = (TextView) contentView.findViewById(R.id.tv_pelvic_sign_tips);
        sumText = (TextView) contentView.findViewById(R.id.tv_pelvic_sign_sum);
        // Passing empty or null to setTitle or setPoints keeps the layout's own text, not the
        // Builder default.
        if (!TextUtils.isEmpty(this.builder.getTitle())) {
            titleText.setText(this.builder.getTitle());
        }
        if (!TextUtils.isEmpty(this.builder.getPoints())) {
            pointsText.setText(this.builder.getPoints());
        }

        // Only type 1 shows the tips and sum views. Type 0, the default, and any other value hide
        // both; for example, setType(2) hides them as well.
        tipsText.setVisibility(this.builder.getType() == 1 ? View.VISIBLE : View.GONE);
        sumText.setVisibility(this.builder.getType() == 1 ? View.VISIBLE : View.GONE);
        // The listener is attached even when sum is GONE. A hidden view receives no taps, so this
        // matters only for type 1.
        sumText.setOnClickListener(this);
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
            case R.id.tv_pelvic_sign_sum:
                dismiss();
                break;
        }
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;
        private String title;
        private String points;
        private int type;

        /**
         * The defaults are type 0, cancelable true, a title of "打卡成功" and points "+5". The
         * constructor shows these unless a setter replaces them.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
            this.type = 0;
            this.title = "打卡成功";
            this.points = "+5";
        }

        public PelvicPointDialog build() {
            return new PelvicPointDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getPoints() {
            return points;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPoints(String points) {
            this.points = points;
            return this;
        }
    }
}
