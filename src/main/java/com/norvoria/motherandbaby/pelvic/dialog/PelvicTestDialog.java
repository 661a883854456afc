/*
 * Builds a full-screen dialog for starting the pelvic floor test from values gathered in the
 * nested Builder. The constructor inflates the layout, sizes the window to the screen, copies the
 * builder's texts and uses the type to pick one of two title and text pairs. Text, type and
 * cancelable are read once at construction, while the listener is read at click time. The submit
 * and close buttons both go to onClick, which drops throttled repeat taps, calls the optional
 * ClickListener and then dismisses.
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

/**
 * 进入盆底肌测试弹窗
 *
 */
public class PelvicTestDialog implements View.OnClickListener {
    private Builder builder;
    private Dialog dialog;
    private View rootView;
    private TextView titleView;
    private TextView tipsTitleView;
    private TextView contentView;
    private TextView tipsView;
    private TextView submitView;
    private ImageView closeView;

    /**
     * Each builder text is applied only when non-empty, so the default empty strings keep whatever
     * text the layout already has.
     */
    public PelvicTestDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        rootView = View.inflate(this.builder.getContext(), R.layout.dialog_start_pelvic_test, null);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both come from the screen size, so the dialog window covers the whole
        // screen.
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(lp);
        // The builder sets cancelable to true in its constructor and has no setter for it, so an
        // outside touch always closes this dialog, and that close does not call the ClickListener.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        //初始化控件
        titleView = rootView.findViewById(R.id.tv_start_pelvic_test_title);
        tipsTitleView = rootView.findViewById(R.id.tv_start_pelvic_test_title2);
        //标题
        if (!TextUtils.isEmpty(this.builder.getTitle())) {
            titleView.setText(this.builder.getTitle());
            tipsTitleView.setText(this.builder.getTitle());
        }
        //内容
        contentView = rootView.findViewById(R.id.tv_start_pelvic_test_content);
        if (!TextUtils.isEmpty(this.builder.getContent())) {
            contentView.setText(this.builder.getContent());
        }
        //备注
        tipsView = rootView.findViewById(R.id.tv_start_pelvic_test_tips);
        //备注内容
        if (!TextUtils.isEmpty(this.builder.getContent())) {
            tipsView.setText(this.builder.getContent());
        }
        //是否显示备注
        if(this.builder.getType()==3){
            //隐藏内容，显示备注
            contentView.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            tipsTitleView.setVisibility(View.VISIBLE);
        }else{
            contentView.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            tipsTitleView.setVisibility(View.GONE);
        }
        //提交按钮文字
        submitView = rootView.findViewById(R.id.tv_start_pelvic_test_submit);
        if (!TextUtils.isEmpty(this.builder.getSubmitText())) {
            submitView.setText(this.builder.getSubmitText());
        }
        //关闭按钮
        closeView = rootView.findViewById(R.id.img_start_pelvic_test_diss);
        //点击监听
        submitView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Dismiss and show both check isShowing first, so calling either one twice acts only once.
     */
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
    public void onClick(View view) {
        // Taps that ClickThrottle flags as rapid repeats for this view id return here, before the
        // listener or dismiss run.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_start_pelvic_test_diss:
                //取消
                if (builder.getListener() != null) {
                    builder.getListener().onCancel();
                }
               this.dismiss();
                break;
            case R.id.tv_start_pelvic_test_submit:
                //确认
                if (builder.getListener() != null) {
                    builder.getListener().onSubmit();
                }
                this.dismiss();
                break;
        }
    }

    public interface ClickListener {
        void onCancel();
        void onSubmit();
    }

    //建造者模式
    public static class Builder {
        private Context context;
        private String title = "";
        private String content = "";
        private String submitText = "";
        /**
         * Read only by the dialog constructor. A value of 3 picks the tips layout, and any other
         * value picks the standard one.
         */
        private int type = 0;
        /**
         * Set to true in the Builder constructor, and no shown method changes it.
         */
        private boolean cancelable;

        public Context getContext() {
            return context;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }


        public String getSubmitText() {
            return submitText;
        }

        public ClickListener getListener() {
            return listener;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        private ClickListener listener;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String content) {
            this.submitText = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
        }

        /**
         * Each call creates a new dialog and window from the builder's current values.
         */
        public PelvicTestDialog build() {
            return new PelvicTestDialog(this);
        }
    }
}
