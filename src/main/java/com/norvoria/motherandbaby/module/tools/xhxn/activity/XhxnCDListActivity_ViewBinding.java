/*
 * Connects XhxnCDListActivity to its layout. The constructor finds the title bar, refresh layout
 * and recycler view by id in the given root view and stores them in the activity's fields, failing
 * if an id is missing or has the wrong type. unbind clears those fields and the target, so a
 * second call throws IllegalStateException instead of doing nothing.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhxnCDListActivity_ViewBinding implements Unbinder {
    private XhxnCDListActivity target;

    @UiThread
    public XhxnCDListActivity_ViewBinding(XhxnCDListActivity target, View source) {
        this.target = target;

        target.ntb_xhxn_cd_list = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_cd_list, "field 'ntb_xhxn_cd_list'", NormalTitleBar.class);
        target.srl_xhxn_cd_list = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_cd_list, "field 'srl_xhxn_cd_list'", SmartRefreshLayout.class);
        target.rv_xhxn_cd_list = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_cd_list, "field 'rv_xhxn_cd_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhxnCDListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;

        target.ntb_xhxn_cd_list = null;
        target.srl_xhxn_cd_list = null;
        target.rv_xhxn_cd_list = null;
    }
}
