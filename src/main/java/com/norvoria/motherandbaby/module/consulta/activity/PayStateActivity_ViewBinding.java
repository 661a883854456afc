/*
 * Connects PayStateActivity's fields to layout views and routes taps on three buttons to its
 * OnClick method. tv_payment_success is both a field and a click target, so it is found once, cast
 * into the field and given a listener. The other two buttons are looked up only to attach
 * listeners. References to all three are kept so that unbind can remove the listeners as well as
 * clear the target's fields.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View paymentSuccessView;

  private View backPaymentView;

  private View rePaymentView;

  @UiThread
  public PayStateActivity_ViewBinding(PayStateActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_pay_state = Utils.findRequiredViewAsType(source, R.id.ntb_pay_state, "field 'ntb_pay_state'", NormalTitleBar.class);
    target.img_pay_state = Utils.findRequiredViewAsType(source, R.id.img_pay_state, "field 'img_pay_state'", ImageView.class);
    target.tv_pay_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tv_pay_tip'", TextView.class);
    // The view is found as a plain View first, so the same instance serves both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_payment_success, "field 'tv_payment_success' and method 'OnClick'");
    target.tv_payment_success = Utils.castView(view, R.id.tv_payment_success, "field 'tv_payment_success'", TextView.class);
    paymentSuccessView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to OnClick, which also
    // applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_payment_fail = Utils.findRequiredViewAsType(source, R.id.ll_payment_fail, "field 'll_payment_fail'", LinearLayout.class);
    // This button has no field; the lookup exists only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_back_payment, "method 'OnClick'");
    backPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_payment, "method 'OnClick'");
    rePaymentView = view;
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
    PayStateActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pay_state = null;
    target.img_pay_state = null;
    target.tv_pay_tip = null;
    target.tv_payment_success = null;
    target.ll_payment_fail = null;

    // The listeners are removed so these views no longer call into the unbound activity.
    paymentSuccessView.setOnClickListener(null);
    paymentSuccessView = null;
    backPaymentView.setOnClickListener(null);
    backPaymentView = null;
    rePaymentView.setOnClickListener(null);
    rePaymentView = null;
  }
}
