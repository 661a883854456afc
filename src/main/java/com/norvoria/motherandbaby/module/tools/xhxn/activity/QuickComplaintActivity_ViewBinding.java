/*
 * Binds the quick complaint layout to QuickComplaintActivity. It fills the title bar, tab strip
 * and pager fields, and sends debounced taps on the submit view to the activity's OnClick. unbind
 * clears those fields and the listener, and throws IllegalStateException on a second call.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

/**
 * quick_complaint 页面控件.
 */
public class QuickComplaintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private QuickComplaintActivity target;

    /**
     * Kept only so that unbind can detach the submit listener.
     */
    private View submitComplaintView;

    @UiThread
    public QuickComplaintActivity_ViewBinding(QuickComplaintActivity target, View source) {
        this.target = target;

        target.ntb_quick_complaint = Utils.findRequiredViewAsType(source, R.id.ntb_quick_complaint, "field 'ntb_quick_complaint'", NormalTitleBar.class);
        target.tab_quick_complaint = Utils.findRequiredViewAsType(source, R.id.tab_quick_complaint, "field 'tab_quick_complaint'", SlidingTabLayout.class);
        target.vp_quick_complaint = Utils.findRequiredViewAsType(source, R.id.vp_quick_complaint, "field 'vp_quick_complaint'", ViewPager.class);
        View v = Utils.findRequiredView(source, R.id.tv_submit_complaint, "method 'OnClick'");
        submitComplaintView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickComplaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_quick_complaint = null;
        target.tab_quick_complaint = null;
        target.vp_quick_complaint = null;

        // Removing the listener drops the view's captured reference to the activity.
        submitComplaintView.setOnClickListener(null);
        submitComplaintView = null;
    }
}
