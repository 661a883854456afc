/*
 * Connects the activity's annotated fields to views in the inflated layout and wires the end
 * button's clicks to PayResultActivity.OnClick. The constructor fails at once if any required view
 * is missing or has the wrong type. unbind reverses the wiring and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View viewBtnPayResultEnd;

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_pay_result = Utils.findRequiredViewAsType(source, R.id.ntb_pay_result, "field 'ntb_pay_result'", NormalTitleBar.class);
    target.img_pay_result = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'img_pay_result'", ImageView.class);
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.btn_pay_result_end, "field 'btn_pay_result_end' and method 'OnClick'");
    target.btn_pay_result_end = Utils.castView(view, R.id.btn_pay_result_end, "field 'btn_pay_result_end'", Button.class);
    viewBtnPayResultEnd = view;
    // The debouncing listener ignores extra clicks until the main thread re-enables it, on top of
    // the activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Because target is nulled next, a second unbind call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pay_result = null;
    target.img_pay_result = null;
    target.tv_pay_result = null;
    target.btn_pay_result_end = null;

    viewBtnPayResultEnd.setOnClickListener(null);
    viewBtnPayResultEnd = null;
  }
}
