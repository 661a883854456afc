/*
 * Connects RecipeBigActivity to its layout. Four fields are found by id with a type check, and the
 * back button gets a debouncing listener that forwards to the activity's onClick. unbind reverses
 * both, nulling the fields and detaching the listener.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ViewPagerFixed;
import com.norvoria.motherandbaby.R;

public class RecipeBigActivity_ViewBinding implements Unbinder {
  private RecipeBigActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public RecipeBigActivity_ViewBinding(final RecipeBigActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title_recipe = Utils.findRequiredViewAsType(source, R.id.rl_title_recipe, "field 'rl_title_recipe'", RelativeLayout.class);
    target.tv_recipes_page_num = Utils.findRequiredViewAsType(source, R.id.tv_recipes_page_num, "field 'tv_recipes_page_num'", TextView.class);
    target.recipes_big_pager = Utils.findRequiredViewAsType(source, R.id.recipes_big_pager, "field 'recipes_big_pager'", ViewPagerFixed.class);
    target.tv_page_food_data = Utils.findRequiredViewAsType(source, R.id.tv_page_food_data, "field 'tv_page_food_data'", TextView.class);
    // Found without a type check because it only needs a click listener; it fails, naming onClick,
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_back_recipe_big, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely and otherwise calls
    // doClick, so the activity's own throttle is a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeBigActivity target = this.target;
    // A second unbind throws, because the first one nulls target; target is cleared before the
    // fields so no activity reference remains.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_recipe = null;
    target.tv_recipes_page_num = null;
    target.recipes_big_pager = null;
    target.tv_page_food_data = null;

    // Detaches the listener so the back view no longer refers to the activity through the
    // forwarding call.
    backView.setOnClickListener(null);
    backView = null;
  }
}
