/*
 * Shows a bottom-anchored, full-width dialog holding a scrollable block of introduction text. A
 * Builder collects the Activity and the text, and build() passes the builder to the constructor,
 * which inflates the layout, sizes the window and wires the views. show() and dismiss() act only
 * when the dialog's showing state differs from the one requested. Taps on the close image or on
 * the root layout both dismiss it, after ClickThrottle filters rapid repeats on the same view id.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/********************************************
 * 功能说明: 社团简介
 */
public class ClubIntroDialog implements View.OnClickListener {
    private RelativeLayout rootLayout;
    private ImageView closeImage;
    private TextView titleView;
    private TextView contentView;
    private Builder builder;
    private Dialog dialog;
    private View dialogView;

    public ClubIntroDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getActivity(), R.style.bottomDialogStyle);
        dialogView = View.inflate(this.builder.getActivity(), R.layout.layout_club_introduc_pop, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(this.builder.getActivity());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//弹出位置
        window.setAttributes(lp);
        // Builder sets cancelable to true and offers no setter, so touching outside always cancels
        // here.
        dialog.setCanceledOnTouchOutside(builder.isCancelable()); //外部点击取消

        initViews();
    }

    private void initViews() {
        rootLayout = dialogView.findViewById(R.id.parent);
        closeImage = dialogView.findViewById(R.id.img_pop_close);
        titleView = dialogView.findViewById(R.id.tv_club_introduc_title);
        contentView = dialogView.findViewById(R.id.tv_club_introduc_content);

        // With null or empty text, the content view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(builder.getContent())) {
            contentView.setText(builder.getContent());
        }

        //内容可滚动
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        closeImage.setOnClickListener(this);
        // The root layout shares the close handler, so a tap on it that no child consumes also
        // dismisses the dialog.
        rootLayout.setOnClickListener(this);
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickThrottle reports a rapid repeat for this view id, so such
        // repeats are ignored.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_pop_close:
            case R.id.parent:
                dismiss();
                break;
        }
    }

    /**
     * Collects the construction arguments; the Activity serves both as the Dialog's context and
     * for measuring the screen width.
     */
    public static class Builder {

        private Activity activity;
        private String content; //内容
        private boolean cancelable; //可取消

        public Builder(Activity activity) {
            this.activity = activity;
            this.cancelable = true;
        }

        public ClubIntroDialog build() {
            return new ClubIntroDialog(this);
        }

        public String getContent() {
            return content;
        }

        public ClubIntroDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
