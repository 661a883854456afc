/*
 * Wires FindPasswordActivity to its layout. It assigns seven views to the activity's fields and
 * attaches debouncing click listeners to three of them: the send-code button, the submit button
 * and the back image. All three route to the activity's shared OnClick handler. unbind nulls the
 * fields, detaches the three listeners, and throws if it runs a second time.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.norvoria.motherandbaby.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    private FindPasswordActivity target;

    /**
     * These three views are kept only so that unbind can remove their listeners. The back image is
     * not an activity field, so this is its only reference.
     */
    private View viewForgetPasswordBack;
    private View viewForgetPassword;
    private View viewForgetPasswordSendcode;

    @UiThread
    public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tv_forget_password_title = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_title, "field 'tv_forget_password_title'", TextView.class);
        target.ed_forget_password_phone = Utils.findRequiredViewAsType(source, R.id.ed_forget_password_phone, "field 'ed_forget_password_phone'", ClearableEditText.class);
        target.ed_forget_password_code = Utils.findRequiredViewAsType(source, R.id.ed_forget_password_code, "field 'ed_forget_password_code'", ClearableEditText.class);
        // This view is both a field and a click target, so it is looked up once as a plain View.
        // castView then checks that it is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_forget_password_sendcode, "field 'tv_forget_password_sendcode' and method 'OnClick'");
        target.tv_forget_password_sendcode = Utils.castView(view, R.id.tv_forget_password_sendcode, "field 'tv_forget_password_sendcode'", TextView.class);
        viewForgetPasswordSendcode = view;
        // Each listener forwards to the same OnClick, which tells the views apart by id. The
        // debouncing here drops a second tap that follows right after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ed_forget_password = Utils.findRequiredViewAsType(source, R.id.ed_forget_password, "field 'ed_forget_password'", ClearableEditText.class);
        target.ed_confirm_password = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'ed_confirm_password'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'OnClick'");
        target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
        viewForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The back image is bound for its click only, with no field, so findRequiredView alone
        // suffices.
        view = Utils.findRequiredView(source, R.id.img_forget_password_back, "method 'OnClick'");
        viewForgetPasswordBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPasswordActivity target = this.target;
        // The target doubles as the bound-state flag, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_forget_password_title = null;
        target.ed_forget_password_phone = null;
        target.ed_forget_password_code = null;
        target.tv_forget_password_sendcode = null;
        target.ed_forget_password = null;
        target.ed_confirm_password = null;
        target.tv_forget_password = null;

        // Listeners are removed so the detached views no longer hold references back to the
        // activity through the anonymous listeners.
        viewForgetPasswordSendcode.setOnClickListener(null);
        viewForgetPasswordSendcode = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewForgetPasswordBack.setOnClickListener(null);
        viewForgetPasswordBack = null;
    }
}
