/*
 * Binds PelvicTestStep3Fragment's title, tip, option list and Next button to views found by id in
 * the given root, and routes clicks on the tip and Next to the fragment's OnClick. unbind nulls
 * those fields and detaches both listeners, and may run only once.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class PelvicTestStep3Fragment_ViewBinding implements Unbinder {
  private PelvicTestStep3Fragment target;

  private View tipView;

  private View nextView;

  @UiThread
  public PelvicTestStep3Fragment_ViewBinding(final PelvicTestStep3Fragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type.
    target.tv_pretest_step3_title = Utils.findRequiredViewAsType(source, R.id.tv_pretest_step3_title, "field 'tv_pretest_step3_title'", TextView.class);
    // The tip is both a field written by bindQuestion and a click source, hence findRequiredView
    // followed by castView.
    view = Utils.findRequiredView(source, R.id.tv_pretest_step3_tip, "field 'tv_pretest_step3_tip' and method 'OnClick'");
    target.tv_pretest_step3_tip = Utils.castView(view, R.id.tv_pretest_step3_tip, "field 'tv_pretest_step3_tip'", TextView.class);
    // Kept so unbind can detach the listener after the fragment's field is nulled.
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rv_pretest_step3_options = Utils.findRequiredViewAsType(source, R.id.rv_pretest_step3_options, "field 'rv_pretest_step3_options'", RecyclerView.class);
    // Next is looked up the same way; the fragment enables it after the first option tap.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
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
    PelvicTestStep3Fragment target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pretest_step3_title = null;
    target.tv_pretest_step3_tip = null;
    target.rv_pretest_step3_options = null;
    target.tv_next = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    tipView.setOnClickListener(null);
    tipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
