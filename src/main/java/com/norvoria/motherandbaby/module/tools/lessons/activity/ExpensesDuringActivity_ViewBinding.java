/*
 * Finds the title bar, refresh layout and list of an ExpensesDuringActivity in a root view and
 * assigns them to its fields. unbind clears those fields again and works only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ExpensesDuringActivity_ViewBinding implements Unbinder {
    private ExpensesDuringActivity target;

    @UiThread
    public ExpensesDuringActivity_ViewBinding(ExpensesDuringActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another class, and
        // the quoted field name is used in that message.
        target.ntb_expenses_during = Utils.findRequiredViewAsType(source, R.id.ntb_expenses_during, "field 'ntb_expenses_during'", NormalTitleBar.class);
        target.srl_expenses_during = Utils.findRequiredViewAsType(source, R.id.srl_expenses_during, "field 'srl_expenses_during'", SmartRefreshLayout.class);
        target.rv_expenses_during = Utils.findRequiredViewAsType(source, R.id.rv_expenses_during, "field 'rv_expenses_during'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpensesDuringActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of
        // clearing the fields twice.
        this.target = null;

        target.ntb_expenses_during = null;
        target.srl_expenses_during = null;
        target.rv_expenses_during = null;
    }
}
