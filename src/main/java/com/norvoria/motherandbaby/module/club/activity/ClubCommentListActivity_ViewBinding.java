/*
 * Binds the comment list screen's title bar, tab layout, refresh layout and recycler view into the
 * activity's fields, and nulls them on unbind. No listeners are set here, so unbind only clears
 * references.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

//评论列表
public class ClubCommentListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as released.
     */
    private ClubCommentListActivity target;

    @UiThread
    public ClubCommentListActivity_ViewBinding(ClubCommentListActivity target, View source) {
        this.target = target;

        // All four lookups must succeed before initViews can use the fields; a missing or mistyped
        // id throws here.
        target.ntb_service_comment_list = Utils.findRequiredViewAsType(source, R.id.ntb_service_comment_list, "field 'ntb_service_comment_list'", NormalTitleBar.class);
        target.ctl_service_comment = Utils.findRequiredViewAsType(source, R.id.ctl_service_comment, "field 'ctl_service_comment'", CommonTabLayout.class);
        target.srl_service_comment_list = Utils.findRequiredViewAsType(source, R.id.srl_service_comment_list, "field 'srl_service_comment_list'", SmartRefreshLayout.class);
        target.rv_service_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_service_comment_list, "field 'rv_service_comment_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubCommentListActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_service_comment_list = null;
        target.ctl_service_comment = null;
        target.srl_service_comment_list = null;
        target.rv_service_comment_list = null;
    }
}
