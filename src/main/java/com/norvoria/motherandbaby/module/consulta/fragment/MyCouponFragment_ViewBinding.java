/*
 * Binds the coupon fragment's refresh layout and list to its fields, and unbind nulls them. A
 * missing or wrongly typed view makes the constructor fail at once. Unbind may run once per
 * binding, and a repeat call throws.
 */
package com.norvoria.motherandbaby.module.consulta.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    target.srl_my_coupon = Utils.findRequiredViewAsType(source, R.id.srl_my_coupon, "field 'srl_my_coupon'", SmartRefreshLayout.class);
    target.rv_my_coupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rv_my_coupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches a second call.
    this.target = null;

    target.srl_my_coupon = null;
    target.rv_my_coupon = null;
  }
}
