/*
 * Binds the video list activity's title bar, refresh layout and recycler view from the given root
 * into its fields. It clears them again on unbind, which throws if called a second time.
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

public class XhXnVideoListActivity_ViewBinding implements Unbinder {
    private XhXnVideoListActivity target;

    @UiThread
    public XhXnVideoListActivity_ViewBinding(XhXnVideoListActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent or the view has a
        // different type.
        target.ntb_xhxn_video_list = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_video_list, "field 'ntb_xhxn_video_list'", NormalTitleBar.class);
        target.srl_xhxn_video_list = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_video_list, "field 'srl_xhxn_video_list'", SmartRefreshLayout.class);
        target.rv_xhxn_video_list = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_video_list, "field 'rv_xhxn_video_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnVideoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails at the null check above.
        this.target = null;

        target.ntb_xhxn_video_list = null;
        target.srl_xhxn_video_list = null;
        target.rv_xhxn_video_list = null;
    }
}
