/*
 * Wires an ApplySaleActivity to its layout: the constructor looks up the title bar, the hotline
 * text and the call-hotline text by resource id and stores them in the activity's fields. It also
 * routes taps on the call view to the activity's OnClick. unbind reverses all of this and may run
 * only once per binding.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ApplySaleActivity_ViewBinding implements Unbinder {
    private ApplySaleActivity target;

    /**
     * Kept separately so unbind can detach the click listener even after the activity's own field
     * has been nulled.
     */
    private View callHotlineView;

    @UiThread
    public ApplySaleActivity_ViewBinding(final ApplySaleActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_apply_sale = Utils.findRequiredViewAsType(source, R.id.ntb_apply_sale, "field 'ntb_apply_sale'", NormalTitleBar.class);
        target.tv_after_sale_hotline = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_hotline, "field 'tv_after_sale_hotline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call_hotline, "field 'tv_call_hotline' and method 'OnClick'");
        target.tv_call_hotline = Utils.castView(view, R.id.tv_call_hotline, "field 'tv_call_hotline'", TextView.class);
        callHotlineView = view;
        // The debouncing listener filters rapid repeated taps before forwarding a tap to OnClick.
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
        ApplySaleActivity target = this.target;
        // The first unbind clears target, so a second call fails here instead of touching fields
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_apply_sale = null;
        target.tv_after_sale_hotline = null;
        target.tv_call_hotline = null;

        callHotlineView.setOnClickListener(null);
        callHotlineView = null;
    }
}
