/*
 * Shows a full-screen dialog for exchanging points for a lesson and checks the user's balance
 * before reporting the exchange. PayLessonBuilder collects the context, title, teacher, image URL,
 * price in points, lesson id, listener and cancelable flag. The constructor inflates the layout
 * and sizes the window, then calls initViews to find and fill the views. On confirm, onClick
 * compares the current balance from Dapplication with the price; it either calls onExchange and
 * dismisses, or shows a toast and stays open. The close icon dismisses the dialog and then calls
 * onClose.
 */
package com.norvoria.motherandbaby.lecture.tags;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;

public class PayLessonDialog implements View.OnClickListener {

    /**
     * Retained so onClick can read the price, lesson id and listener at tap time.
     */
    private PayLessonBuilder builder;
    private Dialog dialog;
    private View view;

    private TextView titleView, teacherView, sureView, myPointsView, coinNumView;
    private RoundedConnerImageView albumImage;
    private ImageView closeView;

    public interface OnPayListener {
        void onExchange(int points, long lessonId);
        void onClose();
    }

    public static class PayLessonBuilder {
        private Context context;
        private String title,teacher,imageUrl;
        private int points;
        private long lessonId;
        private OnPayListener listener;
        private boolean cancelable;

        /**
         * Defaults are no listener and cancelable; points and lessonId stay 0 unless they are set.
         */
        public PayLessonBuilder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        public PayLessonDialog create() {
            return new PayLessonDialog(this);
        }

        public Context getContext() {
            return context;
        }

        /**
         * Returns the price set by setPoints, which feeds both the cost text and the balance check
         * in onClick.
         */
        public int getPoints2() {
            return points;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return title;
        }

        public long getLessonId() {
            return lessonId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public PayLessonBuilder setListener(OnPayListener listener) {
            this.listener = listener;
            return this;
        }

        public PayLessonBuilder setPoints(int points) {
            this.points = points;
            return this;
        }

        public PayLessonBuilder setTeacher(String teacher) {
            this.teacher = teacher;
            return this;
        }

        public PayLessonBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PayLessonBuilder setLessonId(long lessonId) {
            this.lessonId = lessonId;
            return this;
        }

        public PayLessonBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public PayLessonBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    public PayLessonDialog(PayLessonBuilder builder) {
        this.builder = builder;
        dialog =  new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        view = View.inflate(this.builder.getContext(), R.layout.dialog_pay_lesson_media, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(this.builder.isCancelable());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this.builder.context);
        params.height = DisplayUtils.getScreenHeight(this.builder.context);
        // Centered gravity plus full screen width and height make the window cover the whole
        // screen.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Runs last because initViews looks up children of view, which must already be inflated.
        initViews();
    }

    private void initViews() {
        albumImage = view.findViewById(R.id.img_lesson_pay_ablum);
        titleView = view.findViewById(R.id.tv_pay_title);
        teacherView = view.findViewById(R.id.tv_pay_teacher);
        sureView = view.findViewById(R.id.tv_pay_sure);
        closeView = view.findViewById(R.id.img_pay_close_dialog);
        myPointsView = view.findViewById(R.id.tv_pay_my_account);
        coinNumView = view.findViewById(R.id.tv_pay_coin_num);

        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        ImageLoader.loadWithLoadingPlaceholder(albumImage,builder.getImageUrl());
        titleView.setText(builder.getTitle());
        // Values are set even when null; Java string concatenation turns a null teacher into the
        // word null after the prefix.
        teacherView.setText("本课程讲师:"+builder.getTeacher());
        // Shows a minus sign, the price and the unit; for example, a price of 30 shows -30 before
        // the unit, and a price never set shows -0.
        coinNumView.setText("-" + builder.getPoints2() + "积分");
        // The confirm button's text, background and white text color are set in code each time,
        // overriding what the layout defines.
        sureView.setText("确认兑换");
        sureView.setBackgroundResource(R.drawable.shap_btn_cm_r90);
        sureView.setTextColor(0xFFFFFFFF);
        // The balance shown is read once when the dialog is built, while the confirm button reads
        // it again on every tap. getPersonalInfo() is used without a null check here.
        myPointsView.setText("我的积分:" + Dapplication.getPersonalInfo().getPoints());
    }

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
        switch (v.getId()) {
            case R.id.img_pay_close_dialog:
                // Close dismisses first and then notifies onClose, so the listener runs after the
                // dialog is gone; confirm uses the opposite order.
                dismiss();
                if (builder.listener != null) builder.listener.onClose();
                break;
            case R.id.tv_pay_sure:
                // The balance is read fresh on every tap and compared with >=, so an exact balance
                // is enough: 50 points against a price of 50 passes. With 49 points the toast
                // shows and the dialog stays open for another try.
                if (Dapplication.getPersonalInfo().getPoints() >= builder.getPoints2()) {
                    // onExchange only reports the price and lesson id, leaving any deduction to
                    // the listener; the dialog is dismissed even when no listener is set.
                    if (builder.listener != null) builder.listener.onExchange(builder.getPoints2(), builder.getLessonId());
                    dismiss();
                } else {
                    ToastUtils.showToast("对不起!您的积分不够兑换");
                }
                break;
            default:
                break;
        }
    }
}
