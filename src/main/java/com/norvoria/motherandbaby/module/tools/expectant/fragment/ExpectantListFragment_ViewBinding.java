/*
 * Connects the fragment's bound view fields to views in the inflated layout. The constructor looks
 * up each id in the source view and assigns it to the fragment, and unbind sets those fields and
 * the stored target back to null.
 */
package com.norvoria.motherandbaby.module.tools.expectant.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

/**
 * ExpectantListFragment's ViewBinding.
 */

public class ExpectantListFragment_ViewBinding implements Unbinder {
  private ExpectantListFragment target;

  @UiThread
  public ExpectantListFragment_ViewBinding(ExpectantListFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing from the layout, and its error message names
    // the quoted field.
    target.tv_num_data = Utils.findRequiredViewAsType(source, R.id.tv_num_data, "field 'tv_num_data'", TextView.class);
    target.view_ex_line = Utils.findRequiredView(source, R.id.view_ex_line, "field 'view_ex_line'");
    target.view_ex_data_line = Utils.findRequiredView(source, R.id.view_ex_data_line, "field 'view_ex_data_line'");
    target.rv_expectant_list = Utils.findRequiredViewAsType(source, R.id.rv_expectant_list, "field 'rv_expectant_list'", ListView.class);
    target.ll_expctant_list_data = Utils.findRequiredViewAsType(source, R.id.ll_expctant_list_data, "field 'll_expctant_list_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpectantListFragment target = this.target;
    // The first unbind call sets target to null, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num_data = null;
    target.view_ex_line = null;
    target.view_ex_data_line = null;
    target.rv_expectant_list = null;
    target.ll_expctant_list_data = null;
  }
}
