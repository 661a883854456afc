/*
 * Connects VisibleAreaActivity's annotated view fields to the inflated layout and clears them
 * again. The constructor looks up each view by id under the given root and assigns it to the
 * matching field on the activity. unbind nulls the same fields and drops the target, after which a
 * second unbind throws.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class VisibleAreaActivity_ViewBinding implements Unbinder {
    private VisibleAreaActivity target;

    @UiThread
    public VisibleAreaActivity_ViewBinding(VisibleAreaActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, so every bound field is non-null after construction.
        target.ntbVisibleArea = Utils.findRequiredViewAsType(source, R.id.ntb_visible_area, "field 'ntbVisibleArea'", NormalTitleBar.class);
        target.ivVisibleAll = Utils.findRequiredViewAsType(source, R.id.iv_visible_all, "field 'ivVisibleAll'", ImageView.class);
        target.tvVisibleAll = Utils.findRequiredViewAsType(source, R.id.tv_visible_all, "field 'tvVisibleAll'", TextView.class);
        target.ivVisibleMy = Utils.findRequiredViewAsType(source, R.id.iv_visible_my, "field 'ivVisibleMy'", ImageView.class);
        target.tvVisibleMy = Utils.findRequiredViewAsType(source, R.id.tv_visible_my, "field 'tvVisibleMy'", TextView.class);
        target.llVisibleAll = Utils.findRequiredViewAsType(source, R.id.ll_visible_all, "field 'llVisibleAll'", LinearLayout.class);
        target.llVisibleMy = Utils.findRequiredViewAsType(source, R.id.ll_visible_my, "field 'llVisibleMy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisibleAreaActivity target = this.target;
        // Clearing target makes unbind one-shot; a later call reaches this check and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntbVisibleArea = null;
        target.ivVisibleAll = null;
        target.tvVisibleAll = null;
        target.ivVisibleMy = null;
        target.tvVisibleMy = null;
        target.llVisibleAll = null;
        target.llVisibleMy = null;
    }
}
