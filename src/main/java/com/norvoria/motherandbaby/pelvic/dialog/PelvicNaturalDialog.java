/*
 * Shows a full-screen dialog whose layout is displayed as inflated, with a close icon as the only
 * wired control. It is built from a Builder that holds just the context and a fixed cancelable
 * flag. show() and dismiss() act only when the showing state would change.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PelvicNaturalDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private ImageView dissImage;

    public PelvicNaturalDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_pelvic_natural, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height come from the DisplayUtils screen sizes, so the window covers the
        // screen instead of wrapping the layout.
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // cancelable is fixed to true in the Builder, so touching outside dismisses the dialog.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        dissImage = (ImageView) contentView.findViewById(R.id.img_pelvic_natural_diss);
        dissImage.setOnClickListener(this);
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss() calls harmless.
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
        // Clicks that ClickThrottle.isRapidCall flags for this view id are dropped before the
        // switch.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_pelvic_natural_diss:
                dismiss();
                break;
        }
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;

        /**
         * With no setter, cancelable is true for every dialog built.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
        }

        public PelvicNaturalDialog build() {
            return new PelvicNaturalDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
