/*
 * Connects MilkMain1Controler's five image fields to views found by id in a source view and routes
 * their clicks to its OnClick method. The constructor handles each image the same way: find the
 * required view, cast it into the matching field, keep the raw view and set a debouncing click
 * listener. unbind undoes these steps and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class MilkMain1Controler_ViewBinding implements Unbinder {
  private MilkMain1Controler target;

  /**
   * The raw views are kept so unbind can still remove their click listeners after the typed fields
   * on the target have been set to null.
   */
  private View imgView11;
  private View imgView12;
  private View imgView13;
  private View imgView14;
  private View imgView15;

  @UiThread
  public MilkMain1Controler_ViewBinding(final MilkMain1Controler target, View source) {
    this.target = target;

    View view;
    // The message names both the field and OnClick, so a missing id reports which binding needed
    // it; the lookup fails if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.img_milk_controler_11, "field 'img_milk_controler_11' and method 'OnClick'");
    target.img_milk_controler_11 = Utils.castView(view, R.id.img_milk_controler_11, "field 'img_milk_controler_11'", ImageView.class);
    imgView11 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely and otherwise
    // calls doClick. OnClick then applies its own ClickThrottle check as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_milk_controler_12, "field 'img_milk_controler_12' and method 'OnClick'");
    target.img_milk_controler_12 = Utils.castView(view, R.id.img_milk_controler_12, "field 'img_milk_controler_12'", ImageView.class);
    imgView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_milk_controler_13, "field 'img_milk_controler_13' and method 'OnClick'");
    target.img_milk_controler_13 = Utils.castView(view, R.id.img_milk_controler_13, "field 'img_milk_controler_13'", ImageView.class);
    imgView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_milk_controler_14, "field 'img_milk_controler_14' and method 'OnClick'");
    target.img_milk_controler_14 = Utils.castView(view, R.id.img_milk_controler_14, "field 'img_milk_controler_14'", ImageView.class);
    imgView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_milk_controler_15, "field 'img_milk_controler_15' and method 'OnClick'");
    target.img_milk_controler_15 = Utils.castView(view, R.id.img_milk_controler_15, "field 'img_milk_controler_15'", ImageView.class);
    imgView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MilkMain1Controler target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_milk_controler_11 = null;
    target.img_milk_controler_12 = null;
    target.img_milk_controler_13 = null;
    target.img_milk_controler_14 = null;
    target.img_milk_controler_15 = null;

    // Removing the listeners stops these views from holding the target, which each anonymous
    // listener captures, after unbinding.
    imgView11.setOnClickListener(null);
    imgView11 = null;
    imgView12.setOnClickListener(null);
    imgView12 = null;
    imgView13.setOnClickListener(null);
    imgView13 = null;
    imgView14.setOnClickListener(null);
    imgView14 = null;
    imgView15.setOnClickListener(null);
    imgView15 = null;
  }
}
