/*
 * Connects the fragment's refresh layout and RecyclerView fields to views looked up by id in the
 * fragment's inflated view, and sets them back to null on unbind.
 */
package com.norvoria.motherandbaby.module.tools.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class BaseSearchResultFragment_ViewBinding implements Unbinder {
  private BaseSearchResultFragment target;

  @UiThread
  public BaseSearchResultFragment_ViewBinding(BaseSearchResultFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the given class; the quoted field name is
    // used in that error message.
    target.srl_search_result = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'srl_search_result'", SmartRefreshLayout.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchResultFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_search_result = null;
    target.rv_search_result = null;
  }
}
