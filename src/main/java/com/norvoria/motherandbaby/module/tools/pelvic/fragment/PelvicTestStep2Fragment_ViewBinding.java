/*
 * Binds PelvicTestStep2Fragment's eight view fields to views found by id in the given root, and
 * routes clicks on give up, the tip and Start to the fragment's single OnClick, which tells them
 * apart by view id. The three clickable views are also kept here so unbind can detach their
 * listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.fragment;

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

public class PelvicTestStep2Fragment_ViewBinding implements Unbinder {
  private PelvicTestStep2Fragment target;

  /**
   * Kept only so unbind can remove the give-up click listener.
   */
  private View giveupView;

  private View tipView;

  private View startView;

  @UiThread
  public PelvicTestStep2Fragment_ViewBinding(final PelvicTestStep2Fragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if an id is missing from the layout or has a different
    // view type, so these four views must all exist.
    target.tv_pelvictest_step3_title = Utils.findRequiredViewAsType(source, R.id.tv_pelvictest_step3_title, "field 'tv_pelvictest_step3_title'", TextView.class);
    target.tv_pelvictest_careful = Utils.findRequiredViewAsType(source, R.id.tv_pelvictest_careful, "field 'tv_pelvictest_careful'", TextView.class);
    target.rl_pelvictest_timing = Utils.findRequiredViewAsType(source, R.id.rl_pelvictest_timing, "field 'rl_pelvictest_timing'", RelativeLayout.class);
    target.tv_pelvictest_timing = Utils.findRequiredViewAsType(source, R.id.tv_pelvictest_timing, "field 'tv_pelvictest_timing'", TextView.class);
    // The give-up image serves both as a bound field and as a click source, hence findRequiredView
    // followed by castView.
    view = Utils.findRequiredView(source, R.id.img_pelvictest_giveup, "field 'img_pelvictest_giveup' and method 'OnClick'");
    target.img_pelvictest_giveup = Utils.castView(view, R.id.img_pelvictest_giveup, "field 'img_pelvictest_giveup'", ImageView.class);
    giveupView = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // has finished posting; OnClick adds its own throttle by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound only as a field; the fragment hides it when the timer starts.
    target.ll_pelvictest_use = Utils.findRequiredViewAsType(source, R.id.ll_pelvictest_use, "field 'll_pelvictest_use'", LinearLayout.class);
    // The tip text opens the usage dialog through the same OnClick.
    view = Utils.findRequiredView(source, R.id.tv_pelvictest_tip, "field 'tv_pelvictest_tip' and method 'OnClick'");
    target.tv_pelvictest_tip = Utils.castView(view, R.id.tv_pelvictest_tip, "field 'tv_pelvictest_tip'", TextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Start is routed to OnClick as well, where it shows the timer and schedules the callbacks.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'OnClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    startView = view;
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
    PelvicTestStep2Fragment target = this.target;
    // Calling unbind twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pelvictest_step3_title = null;
    target.tv_pelvictest_careful = null;
    target.rl_pelvictest_timing = null;
    target.tv_pelvictest_timing = null;
    target.img_pelvictest_giveup = null;
    target.ll_pelvictest_use = null;
    target.tv_pelvictest_tip = null;
    target.tv_start = null;

    // Listeners are removed so the views no longer hold the fragment after unbinding.
    giveupView.setOnClickListener(null);
    giveupView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
