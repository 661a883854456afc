/*
 * Shows a full-screen dialog that offers to start a test or exit, configured through the nested
 * Builder. The constructor inflates the layout, sizes the window to the screen and routes the
 * start and exit views to onClick. onClick drops throttled repeat taps, then calls the Builder's
 * ClickListener and dismisses. With no listener set, taps do nothing and the dialog stays open.
 */
package com.norvoria.motherandbaby.pretest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/**
 * 进入测试弹窗
 *
 */
public class PreTestDialog implements View.OnClickListener {
    private Builder builder;
    private Dialog dialog;
    private View view;
    private ImageView exitView;
    private TextView titleView;
    private TextView tipView;
    private TextView startTextView;

    public PreTestDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        view = View.inflate(this.builder.getContext(), R.layout.dialog_pre_text, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(lp);
        // cancelable is false unless setCancelable(true) was called, so by default an outside
        // touch leaves the dialog open.
        dialog.setCanceledOnTouchOutside(this.builder.isCancelable());
        //初始化控件
        // 标题
        titleView = view.findViewById(R.id.tv_title);
        //内容
        tipView = view.findViewById(R.id.tv_tip);
        //开始答题
        startTextView = view.findViewById(R.id.tv_start_text);
        //退出
        exitView = view.findViewById(R.id.img_exit);
        //点击
        startTextView.setOnClickListener(this);
        exitView.setOnClickListener(this);
    }

    /**
     * Opens only when not already showing, so repeated calls still give one visible dialog.
     */
    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickThrottle flags as a rapid repeat for the same view id ends here.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        // Without a listener the click ends here, so neither button closes the dialog in that
        // case.
        if (builder.getListener() == null) return;
        switch (view.getId()) {
            case R.id.img_exit:
                //取消
                builder.getListener().onExit();
                // The dialog closes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
                break;
            case R.id.tv_start_text:
                //确认
                builder.getListener().onStart();
                dismiss();
                break;
        }
    }

    public interface ClickListener {
        void onExit();

        void onStart();
    }

    public static class Builder {
        private Context context;
        private String title = "";
        private String tip = "";
        /**
         * The default is false, and only setCancelable changes it.
         */
        private boolean cancelable;
        private ClickListener listener;

        public Context getContext() {
            return context;
        }

        public ClickListener getListener() {
            return listener;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a separate dialog from the builder's current values.
         */
        public PreTestDialog build() {
            return new PreTestDialog(this);
        }
    }
}
