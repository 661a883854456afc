/*
 * Connects the entry-details activity's title bar, root layout and pager to views in the inflated
 * layout, and clears them on unbind. A missing view or wrong type makes findRequiredViewAsType
 * throw with the field name in the message, so the layout must contain all three ids.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.view.ChildViewPager;

/**
 * @Description: 参赛详情列表 绑定类, BindView
 */
public class VotePartDetailsActivity_ViewBinding implements Unbinder {
    private VotePartDetailsActivity target;


    @UiThread
    public VotePartDetailsActivity_ViewBinding(VotePartDetailsActivity target, View source) {
        this.target = target;

        // The three lookups fill the activity's fields directly, which is why those fields cannot
        // be private.
        target.ntb_vote_part_details = Utils.findRequiredViewAsType(source, R.id.ntb_vote_part_details, "field 'ntb_vote_part_details'", NormalTitleBar.class);
        target.rl_vote_part_details = Utils.findRequiredViewAsType(source, R.id.rl_vote_part_details, "field 'rl_vote_part_details'", RelativeLayout.class);
        target.vp_vote_part_details = Utils.findRequiredViewAsType(source, R.id.vp_vote_part_details, "field 'vp_vote_part_details'", ChildViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VotePartDetailsActivity target = this.target;
        // Unbinding a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_vote_part_details = null;
        target.rl_vote_part_details = null;
        target.vp_vote_part_details = null;
    }
}
