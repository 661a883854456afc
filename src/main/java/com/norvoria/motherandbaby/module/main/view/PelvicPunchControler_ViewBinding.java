/*
 * Wires PelvicPunchControler to its layout. The constructor looks up each view by id, stores it in
 * the controller's matching field and attaches click listeners that forward to the controller's
 * OnClick. The three clickable views are also kept here so that unbind can detach their listeners.
 * unbind clears every field and listener and may run only once per binding; a second call throws.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.calendar.week.HomeWeekCalendarView;

public class PelvicPunchControler_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private PelvicPunchControler target;

  private View todayView;

  private View lableUseView;

  private View recommendDataView;

  @UiThread
  public PelvicPunchControler_ViewBinding(final PelvicPunchControler target, View source) {
    this.target = target;

    // Throws with a message naming the field when the id is missing from the layout or the view
    // has another type, so the layout and the fields must stay in step.
    target.ll_home_pelvic_punch_layout = Utils.findRequiredViewAsType(source, R.id.ll_home_pelvic_punch_layout, "field 'll_home_pelvic_punch_layout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, as the message text records.
    view = Utils.findRequiredView(source, R.id.tv_home_pelvic_punch_today, "field 'tv_home_pelvic_punch_today' and method 'OnClick'");
    target.tv_home_pelvic_punch_today = Utils.castView(view, R.id.tv_home_pelvic_punch_today, "field 'tv_home_pelvic_punch_today'", TextView.class);
    todayView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before OnClick runs, and OnClick
    // adds its own per-id throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.home_pelvic_punch_wcvCalendar = Utils.findRequiredViewAsType(source, R.id.home_pelvic_punch_wcvCalendar, "field 'home_pelvic_punch_wcvCalendar'", HomeWeekCalendarView.class);
    target.ll_pelvic_punch_content = Utils.findRequiredViewAsType(source, R.id.ll_pelvic_punch_content, "field 'll_pelvic_punch_content'", LinearLayout.class);
    target.ll_home_pelvic_punch_empty = Utils.findRequiredViewAsType(source, R.id.ll_home_pelvic_punch_empty, "field 'll_home_pelvic_punch_empty'", LinearLayout.class);
    target.rl_home_punch = Utils.findRequiredViewAsType(source, R.id.rl_home_punch, "field 'rl_home_punch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_punchcard_lable_use, "field 'img_punchcard_lable_use' and method 'OnClick'");
    target.img_punchcard_lable_use = Utils.castView(view, R.id.img_punchcard_lable_use, "field 'img_punchcard_lable_use'", ImageView.class);
    lableUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_punchcard_lable_name = Utils.findRequiredViewAsType(source, R.id.tv_punchcard_lable_name, "field 'tv_punchcard_lable_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pelvic_recommend_data, "field 'rl_pelvic_recommend_data' and method 'OnClick'");
    target.rl_pelvic_recommend_data = Utils.castView(view, R.id.rl_pelvic_recommend_data, "field 'rl_pelvic_recommend_data'", RelativeLayout.class);
    recommendDataView = view;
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
    PelvicPunchControler target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_pelvic_punch_layout = null;
    target.tv_home_pelvic_punch_today = null;
    target.home_pelvic_punch_wcvCalendar = null;
    target.ll_pelvic_punch_content = null;
    target.ll_home_pelvic_punch_empty = null;
    target.rl_home_punch = null;
    target.img_punchcard_lable_use = null;
    target.tv_punchcard_lable_name = null;
    target.rl_pelvic_recommend_data = null;

    // Removing the listeners drops the views' references to the controller held by the anonymous
    // listeners.
    todayView.setOnClickListener(null);
    todayView = null;
    lableUseView.setOnClickListener(null);
    lableUseView = null;
    recommendDataView.setOnClickListener(null);
    recommendDataView = null;
  }
}
