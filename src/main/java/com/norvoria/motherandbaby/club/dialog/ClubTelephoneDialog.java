/*
 * Shows a screen-sized dialog listing up to two phone numbers, a contact number and a consultation
 * number, plus a cancel row, and reports which number the user taps. A Builder gathers the
 * Context, both numbers and an optional OnPhoneSelectListener. The constructor inflates the
 * layout, sizes the window to the full screen and hides any number row whose value is empty.
 * onClick passes the tapped row's number to the listener, if one is set, and dismisses the dialog
 * in each case it handles.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/********************************************
 * 功能说明: 拨打电话弹窗
 */
public class ClubTelephoneDialog implements View.OnClickListener {
    private TextView contactPhoneView;
    private TextView telephoneView;
    private TextView cancelView;
    private View dividerView;
    private Builder builder;
    private Dialog dialog;
    private View dialogView;

    public ClubTelephoneDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        dialogView = View.inflate(this.builder.getContext(), R.layout.dialog_club_telephone, null);
        contactPhoneView = dialogView.findViewById(R.id.tv_club_contact_phone);
        telephoneView = dialogView.findViewById(R.id.tv_club_telphone);
        cancelView = dialogView.findViewById(R.id.tv_club_tel_cancel);
        dividerView=dialogView.findViewById(R.id.v_club_telephone_line);
        //将布局设置给Dialog
        dialog.setContentView(dialogView);

        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        // Width and height both come from the screen size, so the window is given the full display
        // dimensions rather than wrapping its content.
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(builder.isCancelable()); //外部点击取消

        // A number row is shown only when its value is non-null and non-empty; otherwise both the
        // row and the divider are hidden.
        if (!TextUtils.isEmpty(this.builder.getContactPhone())) {
            contactPhoneView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            contactPhoneView.setText(this.builder.getContactPhone());
        }else{
            contactPhoneView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // This block runs after the contact block and sets the divider again, so the divider's
        // final visibility follows the telephone number alone. For example, a set contact number
        // and an empty telephone number leave the divider GONE.
        if (!TextUtils.isEmpty(this.builder.getTelephone())) {
            telephoneView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            telephoneView.setText(this.builder.getTelephone());
        }else{
            telephoneView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        contactPhoneView.setOnClickListener(this);
        telephoneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle judges rapid for the same view id are dropped.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_club_contact_phone://联系电话
                // The listener is optional; without one, the tap just closes the dialog. The
                // number passed is non-empty, because a GONE row receives no clicks and a row is
                // only visible when its number is set.
                if (builder.getListener() != null) {
                    builder.getListener().onPhoneSelected(builder.getContactPhone());
                }
                dismiss();
                break;
            case R.id.tv_club_tel_cancel://关闭
                dismiss();
                break;
            case R.id.tv_club_telphone://咨询电话
                if (builder.getListener() != null) {
                    builder.getListener().onPhoneSelected(builder.getTelephone());
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the number string of the row the user tapped.
     */
    public interface OnPhoneSelectListener {
        void onPhoneSelected(String phone);
    }

    /**
     * Holds the dialog's inputs. listener starts null, and cancelable starts true with no setter,
     * so outside touches always cancel.
     */
    public static class Builder {

        private Context context;
        private String contactPhone; //联系电话
        private String telephone; //咨询电话
        private OnPhoneSelectListener listener; //回调
        private boolean cancelable; //可取消

        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        public ClubTelephoneDialog build() {
            return new ClubTelephoneDialog(this);
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public ClubTelephoneDialog.Builder setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public ClubTelephoneDialog.Builder setListener(OnPhoneSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public OnPhoneSelectListener getListener() {
            return listener;
        }

        public String getTelephone() {
            return telephone;
        }

        public Builder setTelephone(String telephone) {
            this.telephone = telephone;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
