/*
 * Sets DeliveryPlanActivity's five view fields from views found under the given root, and unbind
 * sets them back to null.
 */
package com.norvoria.motherandbaby.module.tools.delivery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class DeliveryPlanActivity_ViewBinding implements Unbinder {
  private DeliveryPlanActivity target;

  @UiThread
  public DeliveryPlanActivity_ViewBinding(DeliveryPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given type, and the
    // string names the field in that error.
    target.ntb_delivery_plan = Utils.findRequiredViewAsType(source, R.id.ntb_delivery_plan, "field 'ntb_delivery_plan'", NormalTitleBar.class);
    target.tv_delivery_plan = Utils.findRequiredViewAsType(source, R.id.tv_delivery_plan, "field 'tv_delivery_plan'", TextView.class);
    target.byt_delivery_plan = Utils.findRequiredViewAsType(source, R.id.byt_delivery_plan, "field 'byt_delivery_plan'", SmartRefreshLayout.class);
    target.rv_delivery_plan = Utils.findRequiredViewAsType(source, R.id.rv_delivery_plan, "field 'rv_delivery_plan'", RecyclerView.class);
    target.ll_delivery_plan_data = Utils.findRequiredViewAsType(source, R.id.ll_delivery_plan_data, "field 'll_delivery_plan_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryPlanActivity target = this.target;
    // Bindings can be cleared once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so the activity no longer holds these views.
    target.ntb_delivery_plan = null;
    target.tv_delivery_plan = null;
    target.byt_delivery_plan = null;
    target.rv_delivery_plan = null;
    target.ll_delivery_plan_data = null;
  }
}
