/*
 * Wires a ProCommentSuccessActivity to its inflated layout. The constructor puts the title bar
 * into the activity's field and attaches a debounced click listener to the back view that forwards
 * to the activity's onClick. It keeps that view so that unbind can detach the listener later.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ProCommentSuccessActivity_ViewBinding implements Unbinder {
    private ProCommentSuccessActivity target;

    /**
     * Kept only so that unbind can remove the click listener, because the activity has no field
     * for this view.
     */
    private View backView;

    @UiThread
    public ProCommentSuccessActivity_ViewBinding(final ProCommentSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_pro_comment_success = Utils.findRequiredViewAsType(source, R.id.ntb_pro_comment_success, "field 'ntb_pro_comment_success'", NormalTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_pro_comment_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProCommentSuccessActivity target = this.target;
        // Target is set to null on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_pro_comment_success = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
