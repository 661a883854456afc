/*
 * Finds TimeController's tag view, both date labels and the date row by id, and sends clicks on
 * both labels to onClick. unbind clears those fields, detaches the two listeners, and throws
 * IllegalStateException if it runs twice.
 */
package com.norvoria.motherandbaby.view.filter.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class TimeController_ViewBinding implements Unbinder {
  private TimeController target;

  /**
   * Kept so that unbind can remove the listener on the start label.
   */
  private View startView;

  private View endView;

  @UiThread
  public TimeController_ViewBinding(TimeController target, View source) {
    this.target = target;

    View view;
    target.mBossFilterView = Utils.findRequiredViewAsType(source, R.id.bfv_control_time_all, "field 'mBossFilterView'", CommonFilterView.class);
    view = Utils.findRequiredView(source, R.id.control_tv_start_stair, "field 'control_tv_start_stair' and method 'onClick'");
    target.control_tv_start_stair = Utils.castView(view, R.id.control_tv_start_stair, "field 'control_tv_start_stair'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both labels call the same onClick, which picks the start or end picker by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_tv_end_stair, "field 'control_tv_end_stair' and method 'onClick'");
    target.control_tv_end_stair = Utils.castView(view, R.id.control_tv_end_stair, "field 'control_tv_end_stair'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The date row is bound without a click listener, so unbind only clears its field.
    target.ll_show_date = Utils.findRequiredViewAsType(source, R.id.ll_show_date, "field 'll_show_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBossFilterView = null;
    target.control_tv_start_stair = null;
    target.control_tv_end_stair = null;
    target.ll_show_date = null;

    // Listeners are detached before the references are dropped, so the labels stop calling into
    // the controller.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
