/*
 * Shows a full-screen punch-card dialog with a consecutive-day count, a tip and three mood
 * choices, configured through the nested Builder. The constructor inflates the layout, sizes the
 * window to the screen and applies the builder's count and type. updateStatus later rewrites those
 * values in place and stores them back into the same Builder. Choices and dismissal go to the
 * Builder's OnPunchListener, which is read at each click or dismiss rather than kept from
 * construction time. show and dismiss check isShowing, so a repeated call does not show or dismiss
 * a second time.
 */
package com.norvoria.motherandbaby.punchcard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PunchCardDialog implements View.OnClickListener {
    private Builder builder;
    private Dialog dialog;
    private View view;

    private ImageView closeButton;// 关闭按钮
    private TextView countText;//连续打卡次数
    private TextView tipText;//提示语
    private LinearLayout moodPunchLayout;// 心情打卡
    private LinearLayout happySadLayout;// 快乐、伤心打卡
    private LinearLayout commonlyPunchLayout;//平常心
    private LinearLayout happyPunchLayout;//开心打卡


    public PunchCardDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        view = View.inflate(this.builder.getContext(), R.layout.dialog_punch_card, null);
        closeButton = view.findViewById(R.id.img_close_dialog);
        countText = view.findViewById(R.id.tv_punch_card_count);
        tipText = view.findViewById(R.id.tv_punch_card_tip);
        moodPunchLayout = view.findViewById(R.id.ll_mood_punch);
        happySadLayout = view.findViewById(R.id.ll_happy_sad);
        commonlyPunchLayout = view.findViewById(R.id.ll_commonly_punch);
        happyPunchLayout = view.findViewById(R.id.ll_happy_punch);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height come from DisplayUtils' screen size, so the dialog window spans the
        // display.
        lp.width = DisplayUtils.getScreenWidth(builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(builder.getContext());
        dialogWindow.setAttributes(lp);
        // Taken from the builder, where it starts as true.
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());

        closeButton.setOnClickListener(this);
        happySadLayout.setOnClickListener(this);
        commonlyPunchLayout.setOnClickListener(this);
        happyPunchLayout.setOnClickListener(this);

        countText.setText(String.valueOf(this.builder.getCount()));
        // Type 1 hides the mood row and invites the user to write down the day's mood. Every other
        // value, including the default 0, shows the mood row with the recording tip.
        if (this.builder.getType() == 1) {
            moodPunchLayout.setVisibility(View.GONE);
            tipText.setText("妈妈开心，我才会更健康！可以写下今天的心情哦~");
        } else {
            moodPunchLayout.setVisibility(View.VISIBLE);
            tipText.setText("记录一下您的心情吧！");
        }

        // Fires on every way the dialog closes: the close button, a cancel such as a back press or
        // an outside touch, and calls to dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.getListener() != null) {
                    builder.getListener().onDismiss();
                }
            }
        });
    }

    /**
     * 销毁弹窗
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 更新弹窗数据
     */
    public void updateStatus(int type, int count) {
        // Writes type and count into the Builder before updating the views, so the builder's
        // getters and the views agree afterwards. It applies the same type-1 rule as the
        // constructor.
        if (builder != null) {
            builder.setType(type);
            builder.setCount(count);
            countText.setText(String.valueOf(this.builder.getCount()));
            if (builder.getType() == 1) {
                moodPunchLayout.setVisibility(View.GONE);
                tipText.setText("妈妈开心，我才会更健康！可以写下今天的心情哦~");
            } else {
                moodPunchLayout.setVisibility(View.VISIBLE);
                tipText.setText("记录一下您的心情吧！");
            }
        }

    }

    /**
     * 显示弹窗
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickThrottle flags a rapid repeat on the same view id.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        // Without a listener the punch clicks return here, while the close button still
        // dismisses the dialog.
        if (builder.getListener() == null && v.getId() != R.id.img_close_dialog)
            return;
        switch (v.getId()) {
            case R.id.img_close_dialog://关闭按钮
                dismiss();
                break;
            case R.id.ll_happy_sad://快乐、伤心打卡
                // The three choices report 1, 2 or 3 and leave the dialog open, so the listener
                // decides whether to dismiss it.
                builder.getListener().onPunchSelected(1);
                break;
            case R.id.ll_commonly_punch://平常心打卡
                builder.getListener().onPunchSelected(2);
                break;
            case R.id.ll_happy_punch://开心打卡
                builder.getListener().onPunchSelected(3);
                break;
        }
    }

    public static class Builder {
        private Context context; // 上下文对象
        private boolean cancelable;//是否外部点击消失
        private OnPunchListener listener;//点击监听
        private int count;//连续打卡次数
        /**
         * Only the value 1 is tested; any other value shows the mood row.
         */
        private int type;//打卡状态

        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            // By default, a touch outside the dialog closes it.
            this.cancelable = true;
            this.count = 0;//连续打卡次数
            this.type = 0;
        }

        public PunchCardDialog build() {
            return new PunchCardDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public int getCount() {
            return count;
        }

        public OnPunchListener getListener() {
            return listener;
        }

        public int getType() {
            return type;
        }

        public boolean isCanceledOnTouchOutside() {
            return cancelable;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setListener(OnPunchListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }

    public interface OnPunchListener {
        /**
         * 选中
         */
        void onPunchSelected(int type);

        /**
         * 销毁
         */
        void onDismiss();
    }

}
