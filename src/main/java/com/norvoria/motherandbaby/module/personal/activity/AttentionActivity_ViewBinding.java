/*
 * Binds the three views that AttentionActivity uses by resource id and clears them again on
 * unbind. The constructor looks up each required view in source and assigns it to the matching
 * field of the target. unbind nulls those fields and drops the target reference.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class AttentionActivity_ViewBinding implements Unbinder {
    private AttentionActivity target;

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is missing from the layout or has a
        // different view type.
        target.ntb_attention = Utils.findRequiredViewAsType(source, R.id.ntb_attention, "field 'ntb_attention'", NormalTitleBar.class);
        target.lrv_attention_list = Utils.findRequiredViewAsType(source, R.id.lrv_attention_list, "field 'lrv_attention_list'", RecyclerView.class);
        target.bty_attention_refresh = Utils.findRequiredViewAsType(source, R.id.bty_attention_refresh, "field 'bty_attention_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ntb_attention = null;
        target.lrv_attention_list = null;
        target.bty_attention_refresh = null;
    }
}
