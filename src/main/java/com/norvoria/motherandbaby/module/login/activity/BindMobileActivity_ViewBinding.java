/*
 * Wires BindMobileActivity to its inflated layout. The constructor assigns the phone input to the
 * activity's field and attaches click listeners to three views, all of which forward to the
 * activity's single OnClick handler. Because the handler is shared, it must tell the views apart
 * by the View it receives. unbind detaches the listeners, clears the field and the stored views,
 * and can succeed only once.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    /**
     * These three views are kept only so that unbind can remove their click listeners later.
     */
    private View viewImgFinsh;
    private View viewTvBindMobile;
    private View viewImgClearPhone;

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the source view or is not an EditText, so
        // the layout must provide ed_phone.
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_finsh, "method 'OnClick'");
        viewImgFinsh = view;
        // DebouncingOnClickListener ignores a further click that arrives right after one it has
        // just handled, so a quick double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_mobile, "method 'OnClick'");
        viewTvBindMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear_phone, "method 'OnClick'");
        viewImgClearPhone = view;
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
        BindMobileActivity target = this.target;
        // The stored target is the marker for bound state, so a second unbind call fails here
        // instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_phone = null;

        viewImgFinsh.setOnClickListener(null);
        viewImgFinsh = null;
        viewTvBindMobile.setOnClickListener(null);
        viewTvBindMobile = null;
        viewImgClearPhone.setOnClickListener(null);
        viewImgClearPhone = null;
    }
}
