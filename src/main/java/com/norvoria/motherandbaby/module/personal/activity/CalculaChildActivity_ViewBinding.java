/*
 * Connects CalculaChildActivity's title bar and three labels to their views and routes clicks on
 * those labels and on the calculate button to the activity's OnClick. The constructor looks each
 * view up in source and fails if a required one is missing. It keeps the four clickable views so
 * that unbind can detach their listeners and drop every reference it set.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CalculaChildActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null then marks this binding as already cleared.
   */
  private CalculaChildActivity target;

  private View viewMenstruaDate;

  private View viewMenstruaDura;

  private View viewMenstruaPeriod;

  private View viewCalculaChild;

  @UiThread
  public CalculaChildActivity_ViewBinding(final CalculaChildActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_calcula_child = Utils.findRequiredViewAsType(source, R.id.ntb_calcula_child, "field 'ntb_calcula_child'", NormalTitleBar.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_menstrua_date, "field 'tv_menstrua_date' and method 'OnClick'");
    target.tv_menstrua_date = Utils.castView(view, R.id.tv_menstrua_date, "field 'tv_menstrua_date'", TextView.class);
    viewMenstruaDate = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, before OnClick
    // runs its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura' and method 'OnClick'");
    target.tv_menstrua_dura = Utils.castView(view, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura'", TextView.class);
    viewMenstruaDura = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menstrua_period, "field 'tv_menstrua_period' and method 'OnClick'");
    target.tv_menstrua_period = Utils.castView(view, R.id.tv_menstrua_period, "field 'tv_menstrua_period'", TextView.class);
    viewMenstruaPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The calculate button has no field in the activity, so it is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_calcula_child, "method 'OnClick'");
    viewCalculaChild = view;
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
    CalculaChildActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_calcula_child = null;
    target.tv_menstrua_date = null;
    target.tv_menstrua_dura = null;
    target.tv_menstrua_period = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity through their callbacks.
    viewMenstruaDate.setOnClickListener(null);
    viewMenstruaDate = null;
    viewMenstruaDura.setOnClickListener(null);
    viewMenstruaDura = null;
    viewMenstruaPeriod.setOnClickListener(null);
    viewMenstruaPeriod = null;
    viewCalculaChild.setOnClickListener(null);
    viewCalculaChild = null;
  }
}
