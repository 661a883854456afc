/*
 * Connects AccountInfoActivity to its layout. The constructor finds the title bar and the three
 * label TextViews and stores them in the activity's fields. It routes clicks on those labels and
 * on the three arrow images to the activity's single OnClick, which switches on the view id.
 * unbind clears the fields and listeners and may run only once.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    private AccountInfoActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener; the three image views are
     * referenced only here, not in the activity.
     */
    private View phonnumArrowView;
    private View passwordArrowView;
    private View wechatArrowView;
    private View phonnumImageView;
    private View passwordImageView;
    private View wechatImageView;

    @UiThread
    public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_account_info = Utils.findRequiredViewAsType(source, R.id.ntb_account_info, "field 'ntb_account_info'", NormalTitleBar.class);
        // findRequiredView checks that the view exists and castView then checks it is a TextView,
        // so one lookup serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.tv_phonnum_arrow, "field 'tv_phonnum_arrow' and method 'OnClick'");
        target.tv_phonnum_arrow = Utils.castView(view, R.id.tv_phonnum_arrow, "field 'tv_phonnum_arrow'", TextView.class);
        phonnumArrowView = view;
        // Every listener forwards the clicked view itself, so OnClick sees the label's id; a row's
        // label and image ids lead to the same branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password_arrow, "field 'tv_password_arrow' and method 'OnClick'");
        target.tv_password_arrow = Utils.castView(view, R.id.tv_password_arrow, "field 'tv_password_arrow'", TextView.class);
        passwordArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_arrow, "field 'tv_wechat_arrow' and method 'OnClick'");
        target.tv_wechat_arrow = Utils.castView(view, R.id.tv_wechat_arrow, "field 'tv_wechat_arrow'", TextView.class);
        wechatArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The image views get click handling only, with no field assigned in the activity.
        view = Utils.findRequiredView(source, R.id.img_phonnum_arrow, "method 'OnClick'");
        phonnumImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_password_arrow, "method 'OnClick'");
        passwordImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wechat_arrow, "method 'OnClick'");
        wechatImageView = view;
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
        AccountInfoActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped before the listeners, and the target is already cleared, so
        // this order has no effect on the views themselves.
        target.ntb_account_info = null;
        target.tv_phonnum_arrow = null;
        target.tv_password_arrow = null;
        target.tv_wechat_arrow = null;

        // Each listener is removed before its reference is dropped, so no bound view keeps calling
        // into the released activity.
        phonnumArrowView.setOnClickListener(null);
        phonnumArrowView = null;
        passwordArrowView.setOnClickListener(null);
        passwordArrowView = null;
        wechatArrowView.setOnClickListener(null);
        wechatArrowView = null;
        phonnumImageView.setOnClickListener(null);
        phonnumImageView = null;
        passwordImageView.setOnClickListener(null);
        passwordImageView = null;
        wechatImageView.setOnClickListener(null);
        wechatImageView = null;
    }
}
