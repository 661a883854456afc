/*
 * Looks up the four view fields of VotePartListActivity from a root view and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails at bind time
 * with the quoted field name in the message.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class VotePartListActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null marks that the bindings were already cleared.
     */
    private VotePartListActivity target;

    @UiThread
    public VotePartListActivity_ViewBinding(VotePartListActivity target, View source) {
        this.target = target;

        target.ll_part_root = Utils.findRequiredViewAsType(source, R.id.ll_part_root,
                "field 'll_part_root'", LinearLayout.class);
        target.ntb_vote_part_list = Utils.findRequiredViewAsType(source, R.id.ntb_vote_part_list,
                "field 'ntb_vote_part_list'", NormalTitleBar.class);
        target.srl_vote_part_list = Utils.findRequiredViewAsType(source, R.id.srl_vote_part_list,
                "field 'srl_vote_part_list'", SmartRefreshLayout.class);
        target.rv_vote_part_list = Utils.findRequiredViewAsType(source, R.id.rv_vote_part_list,
                "field 'rv_vote_part_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VotePartListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.ll_part_root = null;
        target.ntb_vote_part_list = null;
        target.srl_vote_part_list = null;
        target.rv_vote_part_list = null;
    }
}
