/*
 * Finds the filter fragment's twelve radio views (three groups and nine buttons) in an inflated
 * layout and stores them in its fields. Clicks on the confirm and reset views are routed to the
 * fragment's single OnClick handler. The two clickable views are also kept here so unbind can
 * detach their listeners. Unbind clears every field it set, so the fragment no longer points at
 * the old views.
 */
package com.norvoria.motherandbaby.module.tools.naydo.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class NayDoFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private NayDoFilterFragment target;

  private View viewFilterSure;

  private View viewFilterReset;

  @UiThread
  public NayDoFilterFragment_ViewBinding(final NayDoFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that failure.
    target.rg_pregnant_layout = Utils.findRequiredViewAsType(source, R.id.rg_pregnant_layout, "field 'rg_pregnant_layout'", RadioGroup.class);
    target.rb_pregnant_suitable = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_suitable, "field 'rb_pregnant_suitable'", RadioButton.class);
    target.rb_pregnant_prudent = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_prudent, "field 'rb_pregnant_prudent'", RadioButton.class);
    target.rb_pregnant_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_prohibit, "field 'rb_pregnant_prohibit'", RadioButton.class);
    target.rg_moon_layout = Utils.findRequiredViewAsType(source, R.id.rg_moon_layout, "field 'rg_moon_layout'", RadioGroup.class);
    target.rb_moon_suitable = Utils.findRequiredViewAsType(source, R.id.rb_moon_suitable, "field 'rb_moon_suitable'", RadioButton.class);
    target.rb_moon_prudent = Utils.findRequiredViewAsType(source, R.id.rb_moon_prudent, "field 'rb_moon_prudent'", RadioButton.class);
    target.rb_moon_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_moon_prohibit, "field 'rb_moon_prohibit'", RadioButton.class);
    target.rg_lactation_layout = Utils.findRequiredViewAsType(source, R.id.rg_lactation_layout, "field 'rg_lactation_layout'", RadioGroup.class);
    target.rb_lactation_suitable = Utils.findRequiredViewAsType(source, R.id.rb_lactation_suitable, "field 'rb_lactation_suitable'", RadioButton.class);
    target.rb_lactation_prudent = Utils.findRequiredViewAsType(source, R.id.rb_lactation_prudent, "field 'rb_lactation_prudent'", RadioButton.class);
    target.rb_lactation_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_lactation_prohibit, "field 'rb_lactation_prohibit'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_sure, "method 'OnClick'");
    viewFilterSure = view;
    // Both views share one handler, which switches on the clicked view's id. The debouncing
    // wrapper filters rapid repeats in addition to the fragment's own throttle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_reset, "method 'OnClick'");
    viewFilterReset = view;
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
    NayDoFilterFragment target = this.target;
    // A second unbind fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_pregnant_layout = null;
    target.rb_pregnant_suitable = null;
    target.rb_pregnant_prudent = null;
    target.rb_pregnant_prohibit = null;
    target.rg_moon_layout = null;
    target.rb_moon_suitable = null;
    target.rb_moon_prudent = null;
    target.rb_moon_prohibit = null;
    target.rg_lactation_layout = null;
    target.rb_lactation_suitable = null;
    target.rb_lactation_prudent = null;
    target.rb_lactation_prohibit = null;

    // Listeners are detached before the view references are dropped, because each listener
    // captures the fragment; afterwards the views no longer hold a path back to it.
    viewFilterSure.setOnClickListener(null);
    viewFilterSure = null;
    viewFilterReset.setOnClickListener(null);
    viewFilterReset = null;
  }
}
