/*
 * Connects an EatListFragment's refresh layout and list fields to views found in a given root
 * view, and clears those fields again in unbind. unbind may run only once: the first call nulls
 * target, so any later call throws.
 */
package com.norvoria.motherandbaby.module.tools.eat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class EatListFragment_ViewBinding implements Unbinder {
    private EatListFragment target;

    @UiThread
    public EatListFragment_ViewBinding(EatListFragment target, View source) {
        this.target = target;

        target.srl_eat_list = Utils.findRequiredViewAsType(source, R.id.srl_eat_list, "field 'srl_eat_list'", SmartRefreshLayout.class);
        // The fragment field nsgv_eat_list is filled from the view whose id is rv_eat_list. The
        // quoted text only names the field in the error raised when that view is missing or has
        // another class.
        target.nsgv_eat_list = Utils.findRequiredViewAsType(source, R.id.rv_eat_list, "field 'nsgv_eat_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EatListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_eat_list = null;
        target.nsgv_eat_list = null;
    }
}
