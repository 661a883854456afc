/*
 * Shows a full-screen dialog confirming that points were exchanged, with a back icon and a
 * check-now button, built through a nested builder. The builder holds the message, the cancel flag
 * and an optional listener. build() passes the builder to the constructor, which inflates the
 * layout, sizes the window to the screen and fills the title from the message. Both buttons close
 * the dialog and then report to the listener, and they act only when a listener is set.
 */
package com.norvoria.motherandbaby.integral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class ReceiveIntegralDialog implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Kept because onClick reads the callback from it at click time, so a setCallback made on this
     * builder after build still takes effect.
     */
    private ReceiveIntegralDialogBuilder builder;
    /**
     * Taken from the builder this dialog is built from.
     */
    private Context context;

    private View contentView;
    private TextView titleText, checkNowButton;
    private ImageView backButton;


    public ReceiveIntegralDialog(ReceiveIntegralDialogBuilder builder) {
        this.builder = builder;
        this.context = builder.context;
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        contentView = View.inflate(context, R.layout.dialog_receive_integral, null);
        titleText = (TextView) contentView.findViewById(R.id.dialog_receive_title);
        checkNowButton = (TextView) contentView.findViewById(R.id.tv_check_now);
        backButton = (ImageView) contentView.findViewById(R.id.img_receive_back);

        // The minimum height, the screen-wide width and the MATCH_PARENT height together make the
        // window cover the screen.
        contentView.setMinimumHeight(DisplayUtils.getScreenHeight(context));
        dialog.setContentView(contentView);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        populate(builder);
    }

    private void populate(ReceiveIntegralDialogBuilder builder) {
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        // The title is a fixed prefix followed by the builder's message, which defaults to a
        // zero-points text.
        titleText.setText("已成功兑换" + builder.getMessage());
        backButton.setOnClickListener(this);
        checkNowButton.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // With no callback, every click returns here, so neither button closes the dialog.
        if (null == builder.getCallback()) return;
        switch (view.getId()) {
            // Each case dismisses first and then calls the listener with the tapped view, so the
            // listener runs after the dialog has been dismissed.
            case R.id.img_receive_back:
                dismiss();
                builder.getCallback().onBackClick(backButton);
                break;
            case R.id.tv_check_now:
                dismiss();
                builder.getCallback().onCheckNowClick(checkNowButton);
                break;
        }
    }


    public static class ReceiveIntegralDialogBuilder {
        private boolean cancelable;
        private boolean autoDismiss;
        private String message;
        private int textSize, textColor;
        private ReceiveIntegralListener callback;
        private Context context;

        /**
         * Besides setting defaults, this stores context in the builder, which the
         * dialog's constructor reads.
         */
        public ReceiveIntegralDialogBuilder(Context context) {
            this.context = context;
            // These defaults apply when no setter is called: text size 16, the main colour, a
            // zero-points message, no callback, no auto-dismiss, and cancel on outside touch
            // enabled.
            textSize = 16;
            textColor = ContextCompat.getColor(context, R.color.main_color);
            message = "0积分";
            callback = null;
            autoDismiss = false;
            cancelable = true;
        }

        /**
         * Each call makes a new dialog that reads the builder's values as they are at that moment.
         */
        public ReceiveIntegralDialog build() {
            return new ReceiveIntegralDialog(this);
        }

        public ReceiveIntegralListener getCallback() {
            return callback;
        }

        public String getMessage() {
            return message;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public ReceiveIntegralDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Optional; while it is null, the dialog's buttons do nothing.
         */
        public ReceiveIntegralDialogBuilder setCallback(ReceiveIntegralListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Appended directly to the fixed title prefix; the default supplies both the number and
         * the unit.
         */
        public ReceiveIntegralDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ReceiveIntegralDialogBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ReceiveIntegralDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

    }

    /**
     * Each method receives the tapped view after the dialog has been dismissed.
     */
    public interface ReceiveIntegralListener {

        void onCheckNowClick(View button);

        void onBackClick(View button);

    }

}
