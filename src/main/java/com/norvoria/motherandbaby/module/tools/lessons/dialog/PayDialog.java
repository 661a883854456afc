/*
 * Shows a full-screen course purchase dialog with a cover image, a title, the teacher, the coin
 * price on the confirm button and the user's current coin balance. A Builder collects these values
 * and a Listener. build() passes the Builder to the constructor, which inflates the layout,
 * stretches the window to the screen and fills the views. Confirm compares the balance from
 * Dapplication.getPersonalInfo() with the price before reporting onBuy, and the close icon reports
 * onClose. show() and dismiss() check isShowing first.
 */
package com.norvoria.motherandbaby.module.tools.lessons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.util.RewardPointUtils;

/**
 * 课程购买对话框
 */

public class PayDialog implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Kept so onClick can read the price, album id and listener when a click happens.
     */
    private Builder builder;
    private View rootView;
    private TextView titleView, teacherView, sureView, accountView;
    private RoundedConnerImageView coverView;
    private ImageView closeView;

    public PayDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getContext(), R.style.MyDialogStyle);
        rootView = View.inflate(builder.getContext(), R.layout.dialog_pay_lesson_media, null);
        dialog.setContentView(rootView);
        // The cancel flag only covers taps outside the window; the back key keeps the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full screen size from DisplayUtils and is centred; the attributes
        // apply once written back with setAttributes.
        lp.width = DisplayUtils.getScreenWidth(builder.context);
        lp.height = DisplayUtils.getScreenHeight(builder.context);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initViews();
    }

    private void initViews() {
        coverView = rootView.findViewById(R.id.img_lesson_pay_ablum);
        titleView = rootView.findViewById(R.id.tv_pay_title);
        teacherView = rootView.findViewById(R.id.tv_pay_teacher);
        sureView = rootView.findViewById(R.id.tv_pay_sure);
        closeView = rootView.findViewById(R.id.img_pay_close_dialog);
        accountView = rootView.findViewById(R.id.tv_pay_my_account);
        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Loads the cover from the Builder's address and shows a placeholder until it arrives.
        ImageLoader.loadWithLoadingPlaceholder(coverView, builder.getImageUrl());
        titleView.setText(builder.getTitle());
        teacherView.setText("本课程讲师:" + builder.getTeacher());
        // The price and the balance both go through RewardPointUtils.formatFloatCount. The balance
        // is read only here, so a later change is not shown until a new PayDialog is built.
        sureView.setText("(-" + RewardPointUtils.formatFloatCount(builder.getPrice()) + "课程币)" + "确认兑换");
        accountView.setText("我的课程币:" + RewardPointUtils.formatFloatCount(Dapplication.getPersonalInfo().getCurrency()));
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pay_close_dialog:
                // The close icon dismisses before calling onClose, the reverse of the confirm
                // branch's order.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onClose();
                }
                break;
            case R.id.tv_pay_sure:
                // Example: a balance of 8 against a price of 10 shows a toast and leaves the
                // dialog open without calling the listener. A balance of 10 passes, since an equal
                // amount is enough; onBuy then gets the price and album id, and the dialog closes.
                // No coins are deducted here.
                if (Dapplication.getPersonalInfo().getCurrency() < builder.getPrice()) {
                    ToastUtils.showToast("对不起!您的课程币不够兑换");
                    break;
                }
                if (builder.listener != null) {
                    builder.listener.onBuy(builder.getPrice(), builder.getAlbumId());
                }
                dismiss();
                break;
        }
    }

    /**
     * 交互监听
     */
    public interface Listener {
        /*
         * 购买
         */
        void onBuy(float price, long album_id);

        /*
         * 返回
         */
        void onClose();
    }

    /**
     * Defaults are no listener and cancelable true. Price and album id stay 0 and the strings stay
     * null until set. Each setter returns this so calls can chain.
     */
    public static class Builder {
        private Context context;
        private String imageUrl, title, teacher;
        private float price;
        private long albumId;
        private boolean cancelable;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        /**
         * 创建
         */
        public PayDialog build() {
            return new PayDialog(this);
        }

        public Builder setAlbumId(long albumId) {
            this.albumId = albumId;
            return this;
        }

        /**
         * 价格
         */
        public Builder setPrice(float price) {
            this.price = price;
            return this;
        }

        /**
         * 音频封面地址
         */
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * 交互监听
         */
        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 主讲老师
         */
        public Builder setTeacher(String teacher) {
            this.teacher = teacher;
            return this;
        }

        /**
         * 标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 是否可以关闭
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public long getAlbumId() {
            return albumId;
        }

        public float getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
