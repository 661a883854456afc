/*
 * Sets DeliveryRemindActivity's two view fields and sends clicks on tv_delivery_remind to OnClick
 * through a debouncing listener; unbind undoes both.
 */
package com.norvoria.motherandbaby.module.tools.delivery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class DeliveryRemindActivity_ViewBinding implements Unbinder {
  private DeliveryRemindActivity target;

  private View clickView;

  @UiThread
  public DeliveryRemindActivity_ViewBinding(final DeliveryRemindActivity target, View source) {
    this.target = target;

    target.ntb_delivery_remind = Utils.findRequiredViewAsType(source, R.id.ntb_delivery_remind, "field 'ntb_delivery_remind'", NormalTitleBar.class);
    // One view serves as both field and click target. clickView keeps it so unbind can detach the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_delivery_remind, "field 'tv_delivery_remind' and method 'OnClick'");
    target.tv_delivery_remind = Utils.castView(view, R.id.tv_delivery_remind, "field 'tv_delivery_remind'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRemindActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_delivery_remind = null;
    target.tv_delivery_remind = null;

    // Detaching the listener drops its reference to the activity, since the listener captures
    // target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
