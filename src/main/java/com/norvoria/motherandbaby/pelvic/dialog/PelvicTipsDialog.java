/*
 * Shows a full-screen dialog with a title, a content text, up to three tip lines, an optional
 * start button, a submit button and a close icon. The Builder holds all texts, a start mode and a
 * TipsListener. build() copies the texts into the views and decides which tip lines, the tip
 * container and the start button are visible. Start and submit clicks call the listener and then
 * dismiss, while the close icon only dismisses.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PelvicTipsDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private TextView titleText;
    private TextView contentText;
    private TextView tips1Text;
    private TextView tips2Text;
    private TextView tips3Text;
    private LinearLayout tipsLayout;
    private TextView startText;
    //    开始测试
    private TextView submitText;
    //    取消
    private ImageView dissImage;

    public PelvicTipsDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_pelvic_tips, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // cancelable has no setter, so it stays true and a touch outside cancels the dialog
        // without calling the listener.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        titleText = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_title);
        // Title, content and tip 1 are set only when non-empty. Otherwise the layout's own text
        // stays and the view keeps its layout visibility.
        if (!TextUtils.isEmpty(this.builder.getTitle())) {
            titleText.setText(this.builder.getTitle());
        }
        contentText = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_content);
        if (!TextUtils.isEmpty(this.builder.getContent())) {
            contentText.setText(this.builder.getContent());
        }
        tips1Text = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_tips1);
        if (!TextUtils.isEmpty(this.builder.getTips1())) {
            tips1Text.setText(this.builder.getTips1());
        }
        tips2Text = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_tips2);
        // Tips 2 and 3 are hidden when empty. The Builder leaves both null unless they are set,
        // and TextUtils.isEmpty treats null as empty, so by default both are gone.
        if (!TextUtils.isEmpty(this.builder.getTips2())) {
            tips2Text.setText(this.builder.getTips2());
            tips2Text.setVisibility(View.VISIBLE);
        } else {
            tips2Text.setVisibility(View.GONE);
        }
        tips3Text = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_tips3);
        if (!TextUtils.isEmpty(this.builder.getTips3())) {
            tips3Text.setText(this.builder.getTips3());
            tips3Text.setVisibility(View.VISIBLE);
        } else {
            tips3Text.setVisibility(View.GONE);
        }

        tipsLayout = (LinearLayout) contentView.findViewById(R.id.ll_pelvic_tips_tip);
        // The tip container depends only on tips 2 and 3. With tips1 set but neither of the
        // others, the container is still GONE, while setTips2("a") alone makes it visible.
        if (TextUtils.isEmpty(this.builder.getTips2()) && TextUtils.isEmpty(this.builder.getTips3())) {
            tipsLayout.setVisibility(View.GONE);
        } else {
            tipsLayout.setVisibility(View.VISIBLE);
        }

        submitText = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_submit);
        // The default label "开始测试" is used unless setSubmitLabel passes a non-empty string. An
        // empty string keeps the layout's text instead.
        if (!TextUtils.isEmpty(this.builder.getSubmitLabel())) {
            submitText.setText(this.builder.getSubmitLabel());
        }
        dissImage = (ImageView) contentView.findViewById(R.id.img_pelvic_tips_diss);
        startText = (TextView) contentView.findViewById(R.id.tv_pelvic_tips_start);
        // startMode 0, the default, shows the start button. Any other value, such as 1, hides it.
        if (this.builder.getStartMode() == 0) {
            startText.setVisibility(View.VISIBLE);
        } else {
            startText.setVisibility(View.GONE);
        }

        submitText.setOnClickListener(this);
        startText.setOnClickListener(this);
        dissImage.setOnClickListener(this);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * show() does nothing while the dialog is already showing, so calling it twice has no further
     * effect.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickThrottle.isRapidCall flags for this view id are dropped.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Without a listener the start and submit clicks return here, while the close icon still
        // dismisses the dialog.
        if (builder.getListener() == null && v.getId() != R.id.img_pelvic_tips_diss) {
            return;
        }

        // The earlier null check lets only the close icon reach this point without a listener, so
        // the getListener() calls below never see null.
        switch (v.getId()) {
            case R.id.img_pelvic_tips_diss:
                dismiss();
                break;
            case R.id.tv_pelvic_tips_start:
                // The callback runs before dismiss(), while the dialog is still showing. A
                // callback that dismisses the dialog first is harmless because dismiss() checks
                // isShowing.
                builder.getListener().onStartClick();
                dismiss();
                break;
            case R.id.tv_pelvic_tips_submit:
                builder.getListener().onSubmitClick();
                dismiss();
                break;
        }
    }

    /**
     * Each method is called on the click that triggers it, just before the dialog dismisses
     * itself.
     */
    public interface TipsListener {

        void onStartClick();

        void onSubmitClick();
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;

        private String title;
        private String content;
        private String tips1;
        private String tips2;
        private String tips3;
        private String submitLabel;
        private int startMode;
        // 点击事件回调
        private TipsListener listener;

        /**
         * tips2, tips3 and listener are left null here, while the other strings start as empty or
         * as the default label.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
            this.title = "";
            this.tips1 = "";
            this.content = "";
            this.submitLabel = "开始测试";
            this.startMode = 0;
        }

        public PelvicTipsDialog build() {
            return new PelvicTipsDialog(this);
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

        public String getTips1() {
            return tips1;
        }

        public String getTips2() {
            return tips2;
        }

        public String getTips3() {
            return tips3;
        }

        public String getSubmitLabel() {
            return submitLabel;
        }

        public int getStartMode() {
            return startMode;
        }

        public TipsListener getListener() {
            return listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTips1(String tips1) {
            this.tips1 = tips1;
            return this;
        }

        public Builder setTips2(String tips2) {
            this.tips2 = tips2;
            return this;
        }

        public Builder setTips3(String tips3) {
            this.tips3 = tips3;
            return this;
        }

        public Builder setSubmitLabel(String submitLabel) {
            this.submitLabel = submitLabel;
            return this;
        }

        public Builder setStartMode(int startMode) {
            this.startMode = startMode;
            return this;
        }

        /**
         * The listener is read on every click, so setting it after build() still takes effect for
         * the dialog built from this Builder.
         */
        public Builder setListener(TipsListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
