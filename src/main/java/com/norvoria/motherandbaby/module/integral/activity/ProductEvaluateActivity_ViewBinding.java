/*
 * Connects ProductEvaluateActivity's six view fields to the inflated layout and clears them again
 * in unbind. The constructor looks up each field by id and requires a view of the declared type;
 * the description string names the field in the error raised when the view is absent or of the
 * wrong type. unbind nulls the fields so the views are no longer reachable through the activity.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

public class ProductEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ProductEvaluateActivity target;

  @UiThread
  public ProductEvaluateActivity_ViewBinding(ProductEvaluateActivity target, View source) {
    this.target = target;

    target.ntb_product_evaluate = Utils.findRequiredViewAsType(source, R.id.ntb_product_evaluate, "field 'ntb_product_evaluate'", NormalTitleBar.class);
    target.evaluation_level_rb = Utils.findRequiredViewAsType(source, R.id.evaluation_level_rb, "field 'evaluation_level_rb'", RatingBarView.class);
    target.img_product_picture = Utils.findRequiredViewAsType(source, R.id.img_product_picture, "field 'img_product_picture'", ImageView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.tv_product_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_prices, "field 'tv_product_prices'", TextView.class);
    target.tv_product_money = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tv_product_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEvaluateActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are set to null here, because this activity binds no click handlers.
    target.ntb_product_evaluate = null;
    target.evaluation_level_rb = null;
    target.img_product_picture = null;
    target.tv_product_desc = null;
    target.tv_product_prices = null;
    target.tv_product_money = null;
  }
}
