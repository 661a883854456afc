/*
 * Binds HomeStageControler's four view fields under a root view, routes taps on two of them to its
 * onClick, and undoes both on unbind. The two clickable views are kept in fields of this binding,
 * because unbind must remove their listeners after the target's fields have been cleared.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class HomeStageControler_ViewBinding implements Unbinder {
  private HomeStageControler target;

  /**
   * Kept so unbind can detach the listener set on this view. recordStateView below plays the same
   * role for the record image.
   */
  private View todayStateDataView;

  private View recordStateView;

  @UiThread
  public HomeStageControler_ViewBinding(final HomeStageControler target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view untyped, so the same view serves both the field, once
    // castView has checked that it is a LinearLayout, and the listener.
    view = Utils.findRequiredView(source, R.id.ll_today_state_data, "field 'll_today_state_data' and method 'onClick'");
    target.ll_today_state_data = Utils.castView(view, R.id.ll_today_state_data, "field 'll_today_state_data'", LinearLayout.class);
    todayStateDataView = view;
    // The clicked view itself is forwarded, so onClick can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_today_state_title = Utils.findRequiredViewAsType(source, R.id.tv_today_state_title, "field 'tv_today_state_title'", TextView.class);
    target.tv_today_state_desc = Utils.findRequiredViewAsType(source, R.id.tv_today_state_desc, "field 'tv_today_state_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_to_record_state, "field 'img_to_record_state' and method 'onClick'");
    target.img_to_record_state = Utils.castView(view, R.id.img_to_record_state, "field 'img_to_record_state'", ImageView.class);
    recordStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStageControler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_today_state_data = null;
    target.tv_today_state_title = null;
    target.tv_today_state_desc = null;
    target.img_to_record_state = null;

    // Detaching the listeners drops the anonymous classes' hold on the target, which they captured
    // as a final parameter.
    todayStateDataView.setOnClickListener(null);
    todayStateDataView = null;
    recordStateView.setOnClickListener(null);
    recordStateView = null;
  }
}
