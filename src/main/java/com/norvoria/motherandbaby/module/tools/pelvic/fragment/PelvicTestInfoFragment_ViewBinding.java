/*
 * Connects the basic-info fragment's views. The constructor looks up each required id in the
 * inflated root and assigns the three labels and the next button to the fragment. It also routes
 * clicks on next and on the three rows to the fragment's OnClick. unbind may run once; it nulls
 * those fields and removes the listeners from the views kept here.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class PelvicTestInfoFragment_ViewBinding implements Unbinder {
  private PelvicTestInfoFragment target;

  private View viewNext;

  private View viewBirMine;

  private View viewMineHeight;

  private View viewMineWeight;

  @UiThread
  public PelvicTestInfoFragment_ViewBinding(PelvicTestInfoFragment target, View source) {
    this.target = target;

    target.tv_mine_birth = Utils.findRequiredViewAsType(source, R.id.tv_mine_birth, "field 'tv_mine_birth'", TextView.class);
    target.tv_mine_height = Utils.findRequiredViewAsType(source, R.id.tv_mine_height, "field 'tv_mine_height'", TextView.class);
    target.tv_mine_weight = Utils.findRequiredViewAsType(source, R.id.tv_mine_weight, "field 'tv_mine_weight'", TextView.class);
    // tv_next is both a field and a click source, so it is fetched once as a View, cast for the
    // field and kept untyped in viewNext for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    // Every listener forwards the clicked view to the same OnClick, which switches on its id; a
    // missing id throws IllegalStateException during lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bir_mine, "method 'OnClick'");
    viewBirMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_height, "method 'OnClick'");
    viewMineHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_weight, "method 'OnClick'");
    viewMineWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * this.target is cleared first so a repeated call throws, and removing the listeners drops the
   * references they hold to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PelvicTestInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mine_birth = null;
    target.tv_mine_height = null;
    target.tv_mine_weight = null;
    target.tv_next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBirMine.setOnClickListener(null);
    viewBirMine = null;
    viewMineHeight.setOnClickListener(null);
    viewMineHeight = null;
    viewMineWeight.setOnClickListener(null);
    viewMineWeight = null;
  }
}
