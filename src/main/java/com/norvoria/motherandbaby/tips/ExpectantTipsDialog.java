/*
 * Shows a full-screen tips dialog set up through a Builder: the builder collects the context,
 * title, content, button layout type and listener, and create passes the builder to the
 * constructor, which inflates the layout, applies those values and wires the buttons. Layout type
 * 0 shows a single button and type 1 shows a cancel and confirm pair. Each accepted click tells
 * the listener CANCEL, SURE or WELL and then dismisses the dialog, and ClickThrottle can drop
 * clicks that come too fast.
 */
package com.norvoria.motherandbaby.tips;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class ExpectantTipsDialog implements View.OnClickListener {

    /**
     * One Dialog per instance; show and dismiss check isShowing so repeated calls do nothing.
     */
    private Dialog dialog;
    /**
     * Kept after construction because the listener is read from it at click time, so setListener
     * called on the builder later still takes effect.
     */
    private Builder builder;
    private View contentView;
    private TextView titleView, contentText;
    private LinearLayout useLayout;
    private TextView wellText;
    private TextView cancelText, sureText;

    public ExpectantTipsDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_expectant_tips, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_expectant_tips_title);
        contentText = (TextView) contentView.findViewById(R.id.tv_expectant_tips_content);
        wellText = contentView.findViewById(R.id.tv_expectant_well);
        useLayout = contentView.findViewById(R.id.ll_expectant_tips_use);
        cancelText = (TextView) contentView.findViewById(R.id.tv_expectant_tips_cancel);
        sureText = (TextView) contentView.findViewById(R.id.tv_expectant_tips_sure);

        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized to the full screen in pixels, so the layout fills the display.
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        dialogWindow.setAttributes(lp);

        // Touching outside closes the dialog when cancelable, which the Builder sets to true by
        // default.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        // A null title or content leaves the text that the layout defines.
        if (this.builder.getTitle() != null) {
            titleView.setText(this.builder.getTitle());
        }
        if (this.builder.getContent() != null) {
            contentText.setText(this.builder.getContent());
        }
        // A layout type other than 0 or 1 changes neither view and leaves both at their visibility
        // in the layout.
        if (this.builder.getLayoutType() == 0) {
            useLayout.setVisibility(View.GONE);
            wellText.setVisibility(View.VISIBLE);
        } else if (this.builder.getLayoutType() == 1) {
            useLayout.setVisibility(View.VISIBLE);
            wellText.setVisibility(View.GONE);
        }

        // All three buttons get the listener, but a view set to GONE cannot be clicked, so only
        // the visible set responds.
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        wellText.setOnClickListener(this);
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
        // When ClickThrottle reports a rapid call for this view id, the click is ignored
        // completely: no listener call and no dismiss.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_expectant_tips_cancel:
                if (builder.getListener() != null) {
                    // The listener runs before dismiss, so it sees the dialog still showing.
                    builder.getListener().onSelect(ExpectantTipsDialog.CANCEL);
                }
                dismiss();
                break;
            case R.id.tv_expectant_tips_sure:
                if (builder.getListener() != null) {
                    builder.getListener().onSelect(ExpectantTipsDialog.SURE);
                }
                dismiss();
                break;
            case R.id.tv_expectant_well:
                if (builder.getListener() != null) {
                    // WELL comes only from the single-button layout, type 0.
                    builder.getListener().onSelect(ExpectantTipsDialog.WELL);
                }
                dismiss();
                break;
        }
    }

    public static class Builder {

        private Context context;

        //是否点击空白处取消
        private boolean cancelable;

        //标题
        private String title;

        //内容
        private String content;

        //按钮布局类型：0 单按钮，1 双按钮
        private int layoutType;

        private ExpectantTipsListener listener;

        /**
         * Defaults: no listener, closes on an outside touch, and the single-button layout.
         */
        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
            this.layoutType = 0;
        }

        /**
         * 创建一个 Dialog
         *
         * @return ExpectantTipsDialog
         */
        public ExpectantTipsDialog create() {
            // Each call builds a new dialog with new views that all share this builder.
            return new ExpectantTipsDialog(this);
        }

        public String getContent() {
            return content;
        }

        public Context getContext() {
            return context;
        }

        public ExpectantTipsListener getListener() {
            return listener;
        }

        public String getTitle() {
            return title;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setListener(ExpectantTipsListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }
    }


    public interface ExpectantTipsListener {
        /**
         * Receives CANCEL, SURE or WELL for the button that was pressed.
         */
        void onSelect(int type);
    }

    /**
     * The values passed to onSelect for the cancel and confirm buttons of the two-button layout.
     */
    public static final int CANCEL = 0, SURE = 1;
    public static final int WELL = 2;
}
