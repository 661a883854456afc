/*
 * Shows a full-screen dialog with a title, a content text and a close icon as its only control. A
 * Builder carries the context and the two texts, and build() inflates, sizes and fills the dialog
 * in one step. show() and dismiss() act only when the showing state would change.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PelvicLookDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private TextView titleText;
    private TextView contentText;
    private ImageView dissImage;

    public PelvicLookDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_pelvic_look, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is stretched to the screen width and height from DisplayUtils rather than
        // wrapping the layout.
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // cancelable is set only in the Builder constructor, so touching outside always cancels
        // the dialog.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        titleText = (TextView) contentView.findViewById(R.id.tv_pelvic_look_title);
        // Title and content are set only when non-empty. The Builder shown has no setters for
        // them, so both stay empty and the layout's own text is kept.
        if (!TextUtils.isEmpty(this.builder.getTitle())) {
            titleText.setText(this.builder.getTitle());
        }
        contentText = (TextView) contentView.findViewById(R.id.tv_pelvic_look_content);
        if (!TextUtils.isEmpty(this.builder.getContent())) {
            contentText.setText(this.builder.getContent());
        }
        dissImage = (ImageView) contentView.findViewById(R.id.img_pelvic_look_diss);
        dissImage.setOnClickListener(this);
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
        // Rapid repeat clicks on the same view id, as reported by ClickThrottle, are ignored.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }

        // Only the close icon has this class as its listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.img_pelvic_look_diss:
                dismiss();
                break;
        }
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;
        private String title;
        private String content;
        private String note;
        private String hint;

        /**
         * Every string defaults to empty rather than null.
         */
        public Builder(Context context) {
            this.context = context;
            this.title = "";
            this.content = "";
            this.note = "";
            this.hint = "";
            this.cancelable = true;
        }

        public PelvicLookDialog build() {
            return new PelvicLookDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
