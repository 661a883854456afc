/*
 * Binds MyPrizeFragment's views. The constructor finds the refresh layout and the recycler view by
 * id in the inflated view, stores them in the fragment's fields and fails if either is missing or
 * has the wrong type. unbind clears them again.
 */
package com.norvoria.motherandbaby.module.tools.lottery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyPrizeFragment_ViewBinding implements Unbinder {
  private MyPrizeFragment target;

  @UiThread
  public MyPrizeFragment_ViewBinding(MyPrizeFragment target, View source) {
    this.target = target;

    target.srl_my_prize = Utils.findRequiredViewAsType(source, R.id.srl_my_prize, "field 'srl_my_prize'", SmartRefreshLayout.class);
    target.rv_my_prize = Utils.findRequiredViewAsType(source, R.id.rv_my_prize, "field 'rv_my_prize'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_my_prize = null;
    target.rv_my_prize = null;
  }
}
