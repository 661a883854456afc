/*
 * Dialog created through its Builder. The Builder collects the title, content, title visibility,
 * cancel behaviour and an auto-dismiss flag, and build or create passes them to the private
 * constructor. That constructor inflates the layout and applies the settings.
 */
package com.norvoria.motherandbaby.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvoria.motherandbaby.R;

/**
 * 积分提示弹窗：标题与内容，自动消失时 2 秒后关闭
 */
public class PointsDialog extends Dialog {
    private static final long AUTO_DISMISS_DELAY = 2000;

    private PointsDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.PointsDialogStyle);
        setContentView(R.layout.dialog_points);
        TextView tv_points_title = findViewById(R.id.tv_points_title);
        TextView tv_points_content = findViewById(R.id.tv_points_content);
        tv_points_title.setText(builder.title);
        // GONE rather than INVISIBLE, so a hidden title frees its space in the layout.
        tv_points_title.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        tv_points_content.setText(builder.content);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.autoDismiss) {
            // dismiss is posted on the content view with a 2000 ms delay.
            tv_points_content.postDelayed(this::dismiss, AUTO_DISMISS_DELAY);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        /**
         * Defaults: title shown, cancellable with back, not cancelled by outside touches, no
         * auto-dismiss.
         */
        private boolean titleVisible = true;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside;
        private boolean autoDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Alias of setContent; whichever of the two is called last wins.
         */
        public Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public PointsDialog build() {
            return new PointsDialog(context, this);
        }

        /**
         * Same as build; each call creates a new dialog.
         */
        public PointsDialog create() {
            return build();
        }
    }
}
