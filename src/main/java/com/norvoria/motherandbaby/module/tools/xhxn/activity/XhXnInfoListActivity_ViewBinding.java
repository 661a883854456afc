/*
 * Binds the list activity's title bar, refresh layout and RecyclerView fields by id when it is
 * constructed, and nulls them on unbind. findRequiredViewAsType fails when a view is missing or of
 * another type, and its error message names the field.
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

public class XhXnInfoListActivity_ViewBinding implements Unbinder {
    private XhXnInfoListActivity target;

    @UiThread
    public XhXnInfoListActivity_ViewBinding(XhXnInfoListActivity target, View source) {
        this.target = target;

        target.ntb_xhxn_info_list = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_info_list, "field 'ntb_xhxn_info_list'", NormalTitleBar.class);
        target.srl_xhxn_info_list = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_info_list, "field 'srl_xhxn_info_list'", SmartRefreshLayout.class);
        target.rv_xhxn_info_list = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_info_list, "field 'rv_xhxn_info_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnInfoListActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xhxn_info_list = null;
        target.srl_xhxn_info_list = null;
        target.rv_xhxn_info_list = null;
    }
}
