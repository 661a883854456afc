/*
 * Connects SetAccountActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each required view by id and casts it into the matching target
 * field. For the four clickable views it also attaches a DebouncingOnClickListener that forwards
 * to target.OnClick, and keeps each view in a field so its listener can be removed later. unbind
 * reverses all of this and may only run once.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class SetAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SetAccountActivity target;
    /**
     * These four hold the clickable views so unbind can clear their listeners. The complete button
     * has no field in the activity, so viewComplete is the only reference kept to it.
     */
    private View viewSendCode;
    private View viewNewPasswordBox;
    private View viewAgainPasswordBox;
    private View viewComplete;

    @UiThread
    public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source; the quoted text names the field or
        // method in that error message.
        target.ntb_set_account = Utils.findRequiredViewAsType(source, R.id.ntb_set_account, "field 'ntb_set_account'", NormalTitleBar.class);
        target.ll_set_phone = Utils.findRequiredViewAsType(source, R.id.ll_set_phone, "field 'll_set_phone'", LinearLayout.class);
        target.ed_set_phone = Utils.findRequiredViewAsType(source, R.id.ed_set_phone, "field 'ed_set_phone'", EditText.class);
        target.ed_account_code = Utils.findRequiredViewAsType(source, R.id.ed_account_code, "field 'ed_account_code'", EditText.class);
        // reg_sendcode is both a bound field and a click target, so it is found as a plain View
        // first, then cast into tv_send and given the listener.
        view = Utils.findRequiredView(source, R.id.reg_sendcode, "field 'tv_send' and method 'OnClick'");
        target.tv_send = Utils.castView(view, R.id.reg_sendcode, "field 'tv_send'", TextView.class);
        viewSendCode = view;
        // The debouncing listener drops a click that follows another too closely, before OnClick
        // runs its own throttle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ll_set_password = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'll_set_password'", LinearLayout.class);
        target.ed_old_password = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'ed_old_password'", EditText.class);
        target.ed_again_password = Utils.findRequiredViewAsType(source, R.id.ed_again_password, "field 'ed_again_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_new_password_box, "field 'img_new_password_box' and method 'OnClick'");
        target.img_new_password_box = Utils.castView(view, R.id.img_new_password_box, "field 'img_new_password_box'", ImageView.class);
        viewNewPasswordBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_again_password_box, "field 'img_again_password_box' and method 'OnClick'");
        target.img_again_password_box = Utils.castView(view, R.id.img_again_password_box, "field 'img_again_password_box'", ImageView.class);
        viewAgainPasswordBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Only the click method is bound here; no field of the activity receives this view.
        view = Utils.findRequiredView(source, R.id.tv_set_account_complete, "method 'OnClick'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetAccountActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_set_account = null;
        target.ll_set_phone = null;
        target.ed_set_phone = null;
        target.ed_account_code = null;
        target.tv_send = null;
        target.ll_set_password = null;
        target.ed_old_password = null;
        target.ed_again_password = null;
        target.img_new_password_box = null;
        target.img_again_password_box = null;

        // Removing the listeners stops these views from reaching the activity through the
        // forwarding listeners after unbinding.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewNewPasswordBox.setOnClickListener(null);
        viewNewPasswordBox = null;
        viewAgainPasswordBox.setOnClickListener(null);
        viewAgainPasswordBox = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
