/*
 * Builds a full-screen two-button tip dialog from a FetalTipsBuilder and reports which button was
 * tapped. The builder holds the context, optional title and content, listener and cancelable flag.
 * The constructor reads these once, inflates the layout and routes both buttons to this object's
 * onClick. Callers go through builder.create() and then show(); a button tap reports its index to
 * the listener and then dismisses the dialog.
 */
package com.norvoria.motherandbaby.fetal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class FetalTipsDialog implements View.OnClickListener {

    /**
     * Kept after construction because onClick reads the listener from it on every tap.
     */
    private FetalTipsBuilder builder;
    private Dialog dialog;
    private View view;

    private TextView titleView, contentView, cancelView, sureView;

    public interface OnButtonClickListener {
        void onButtonClick(int index);
    }

    public static class FetalTipsBuilder {
        private Context context;
        private String title, content;
        private OnButtonClickListener listener;
        private boolean cancelable;

        /**
         * Defaults are no listener and cancelable, so outside touches close the dialog unless
         * setCancelable(false) is called before create().
         */
        public FetalTipsBuilder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        public FetalTipsDialog create() {
            return new FetalTipsDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public OnButtonClickListener getListener() {
            return listener;
        }

        public FetalTipsBuilder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public FetalTipsBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    public FetalTipsDialog(FetalTipsBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        view = View.inflate(this.builder.getContext(), R.layout.dialog_fetal_tips, null);

        titleView = view.findViewById(R.id.tv_fetal_tips_title);
        contentView = view.findViewById(R.id.tv_fetal_tips_content);
        cancelView = view.findViewById(R.id.tv_fetal_tips_cancel);
        sureView = view.findViewById(R.id.tv_fetal_tips_sure);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are both set to the screen size reported by DisplayUtils, so the dialog
        // window spans the whole screen.
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // Only outside touches are controlled here; the back key keeps Dialog's own default
        // behaviour.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        // A null title or content leaves the text defined in the layout untouched.
        if (this.builder.getTitle() != null) {
            titleView.setText(this.builder.getTitle());
        }
        if (this.builder.getContent() != null) {
            contentView.setText(this.builder.getContent());
        }

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * The isShowing guards let dismiss and show be called repeatedly, with no effect when the
     * dialog is already in that state.
     */
    public void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void show() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as a rapid repeat for the same view id return before any
        // listener call or dismiss.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_fetal_tips_cancel:
                // Cancel reports index 0 and confirm reports index 1. The listener runs before
                // dismiss, so it still sees the dialog showing.
                if (builder.getListener() != null) builder.getListener().onButtonClick(0);
                dismiss();
                break;
            case R.id.tv_fetal_tips_sure:
                if (builder.getListener() != null) builder.getListener().onButtonClick(1);
                dismiss();
                break;
            default:
                break;
        }
    }
}
