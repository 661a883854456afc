/*
 * Connects SecondColumnActivity's title bar, refresh layout and list fields to views found by id
 * in a source view, and clears them again in unbind. Each required lookup fails if the layout
 * lacks the id or the view has another type.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class SecondColumnActivity_ViewBinding implements Unbinder {
  private SecondColumnActivity target;

  @UiThread
  public SecondColumnActivity_ViewBinding(SecondColumnActivity target, View source) {
    this.target = target;

    target.ntb_milk_second_column = Utils.findRequiredViewAsType(source, R.id.ntb_milk_second_column, "field 'ntb_milk_second_column'", NormalTitleBar.class);
    target.srf_milk_second_column = Utils.findRequiredViewAsType(source, R.id.srf_milk_second_column, "field 'srf_milk_second_column'", SmartRefreshLayout.class);
    target.rv_milk_second_column = Utils.findRequiredViewAsType(source, R.id.rv_milk_second_column, "field 'rv_milk_second_column'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondColumnActivity target = this.target;
    // unbind works only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_milk_second_column = null;
    target.srf_milk_second_column = null;
    target.rv_milk_second_column = null;
  }
}
