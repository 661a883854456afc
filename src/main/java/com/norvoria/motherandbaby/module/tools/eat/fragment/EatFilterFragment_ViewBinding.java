/*
 * Connects an EatFilterFragment to its inflated layout. The constructor looks up the four radio
 * groups and sixteen radio buttons by id and writes them into the fragment's fields. It also hooks
 * the confirm and reset views to the fragment's OnClick method. unbind reverses this by nulling
 * every field and removing both click listeners. unbind can run once per binding.
 */
package com.norvoria.motherandbaby.module.tools.eat.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class EatFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EatFilterFragment target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View viewFilterSure;

  private View viewFilterReset;

  @UiThread
  public EatFilterFragment_ViewBinding(final EatFilterFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // requested type. The description string names the field in that failure.
    target.rg_pregnant_layout = Utils.findRequiredViewAsType(source, R.id.rg_pregnant_layout, "field 'rg_pregnant_layout'", RadioGroup.class);
    target.rb_pregnant_suitable = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_suitable, "field 'rb_pregnant_suitable'", RadioButton.class);
    target.rb_pregnant_less = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_less, "field 'rb_pregnant_less'", RadioButton.class);
    target.rb_pregnant_prudent = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_prudent, "field 'rb_pregnant_prudent'", RadioButton.class);
    target.rb_pregnant_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_pregnant_prohibit, "field 'rb_pregnant_prohibit'", RadioButton.class);
    target.rg_moon_layout = Utils.findRequiredViewAsType(source, R.id.rg_moon_layout, "field 'rg_moon_layout'", RadioGroup.class);
    target.rb_moon_suitable = Utils.findRequiredViewAsType(source, R.id.rb_moon_suitable, "field 'rb_moon_suitable'", RadioButton.class);
    target.rb_moon_less = Utils.findRequiredViewAsType(source, R.id.rb_moon_less, "field 'rb_moon_less'", RadioButton.class);
    target.rb_moon_prudent = Utils.findRequiredViewAsType(source, R.id.rb_moon_prudent, "field 'rb_moon_prudent'", RadioButton.class);
    target.rb_moon_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_moon_prohibit, "field 'rb_moon_prohibit'", RadioButton.class);
    target.rg_lactation_layout = Utils.findRequiredViewAsType(source, R.id.rg_lactation_layout, "field 'rg_lactation_layout'", RadioGroup.class);
    target.rb_lactation_suitable = Utils.findRequiredViewAsType(source, R.id.rb_lactation_suitable, "field 'rb_lactation_suitable'", RadioButton.class);
    target.rb_lactation_less = Utils.findRequiredViewAsType(source, R.id.rb_lactation_less, "field 'rb_lactation_less'", RadioButton.class);
    target.rb_lactation_prudent = Utils.findRequiredViewAsType(source, R.id.rb_lactation_prudent, "field 'rb_lactation_prudent'", RadioButton.class);
    target.rb_lactation_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_lactation_prohibit, "field 'rb_lactation_prohibit'", RadioButton.class);
    target.rg_baby_layout = Utils.findRequiredViewAsType(source, R.id.rg_baby_layout, "field 'rg_baby_layout'", RadioGroup.class);
    target.rb_baby_suitable = Utils.findRequiredViewAsType(source, R.id.rb_baby_suitable, "field 'rb_baby_suitable'", RadioButton.class);
    target.rb_baby_less = Utils.findRequiredViewAsType(source, R.id.rb_baby_less, "field 'rb_baby_less'", RadioButton.class);
    target.rb_baby_prudent = Utils.findRequiredViewAsType(source, R.id.rb_baby_prudent, "field 'rb_baby_prudent'", RadioButton.class);
    target.rb_baby_prohibit = Utils.findRequiredViewAsType(source, R.id.rb_baby_prohibit, "field 'rb_baby_prohibit'", RadioButton.class);
    // The confirm and reset views are bound as plain Views, because the fragment only needs their
    // clicks.
    viewFilterSure = Utils.findRequiredView(source, R.id.tv_filter_sure, "method 'OnClick'");
    // DebouncingOnClickListener drops repeated clicks from one burst. The fragment's own
    // ClickThrottle check then runs on top of this.
    viewFilterSure.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    viewFilterReset = Utils.findRequiredView(source, R.id.tv_filter_reset, "method 'OnClick'");
    // Reset goes to the same OnClick method, which tells the two views apart by view id.
    viewFilterReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EatFilterFragment target = this.target;
    // A second unbind on the same binding throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and leaves the fragment without views until it is
    // bound again.
    target.rg_pregnant_layout = null;
    target.rb_pregnant_suitable = null;
    target.rb_pregnant_less = null;
    target.rb_pregnant_prudent = null;
    target.rb_pregnant_prohibit = null;
    target.rg_moon_layout = null;
    target.rb_moon_suitable = null;
    target.rb_moon_less = null;
    target.rb_moon_prudent = null;
    target.rb_moon_prohibit = null;
    target.rg_lactation_layout = null;
    target.rb_lactation_suitable = null;
    target.rb_lactation_less = null;
    target.rb_lactation_prudent = null;
    target.rb_lactation_prohibit = null;
    target.rg_baby_layout = null;
    target.rb_baby_suitable = null;
    target.rb_baby_less = null;
    target.rb_baby_prudent = null;
    target.rb_baby_prohibit = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the fragment.
    viewFilterSure.setOnClickListener(null);
    viewFilterSure = null;
    viewFilterReset.setOnClickListener(null);
    viewFilterReset = null;
  }
}
