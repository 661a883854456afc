/*
 * ButterKnife view binding for ClubOrderListFragment. The constructor finds the count text, the
 * refresh layout and the recycler view in the inflated layout and stores them in the fragment's
 * @BindView fields. unbind clears those fields again.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubOrderListFragment_ViewBinding implements Unbinder {
    private ClubOrderListFragment target;

    @UiThread
    public ClubOrderListFragment_ViewBinding(ClubOrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout
        // must contain all three views.
        target.tv_club_order_list_count = Utils.findRequiredViewAsType(source, R.id.tv_club_order_list_count, "field 'tv_club_order_list_count'", TextView.class);
        target.srf_club_order_list = Utils.findRequiredViewAsType(source, R.id.srf_club_order_list, "field 'srf_club_order_list'", SmartRefreshLayout.class);
        target.rv_club_order_list = Utils.findRequiredViewAsType(source, R.id.rv_club_order_list, "field 'rv_club_order_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubOrderListFragment target = this.target;
        // A second unbind throws. Nulling target before clearing the fields is what makes this
        // check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_club_order_list_count = null;
        target.srf_club_order_list = null;
        target.rv_club_order_list = null;
    }
}
