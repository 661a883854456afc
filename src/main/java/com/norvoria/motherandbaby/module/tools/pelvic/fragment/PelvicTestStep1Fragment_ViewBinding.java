/*
 * Binds PelvicTestStep1Fragment's title, option list and Next button to views found by id in the
 * given root view, and forwards Next clicks to the fragment's OnClick. unbind clears these fields
 * and the click listener, and may run only once.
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

public class PelvicTestStep1Fragment_ViewBinding implements Unbinder {
  private PelvicTestStep1Fragment target;

  private View nextView;

  @UiThread
  public PelvicTestStep1Fragment_ViewBinding(final PelvicTestStep1Fragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, so
    // the layout must contain all three ids.
    target.tv_pretest_step2_title = Utils.findRequiredViewAsType(source, R.id.tv_pretest_step2_title, "field 'tv_pretest_step2_title'", TextView.class);
    target.rv_pretest_step2_options = Utils.findRequiredViewAsType(source, R.id.rv_pretest_step2_options, "field 'rv_pretest_step2_options'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    // Kept so unbind can remove the click listener after the fragment's field has been nulled.
    nextView = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // has finished posting.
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
    PelvicTestStep1Fragment target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pretest_step2_title = null;
    target.rv_pretest_step2_options = null;
    target.tv_next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
