/*
 * Binds the views of RecipesAddEdtActivity by id and sends clicks to its onClickView. The
 * constructor looks up each required view in source, casts it, and stores it in the matching
 * activity field. The five clickable views also get a DebouncingOnClickListener and are kept in
 * fields of this class so that unbind can detach them. unbind clears every activity field and
 * listener and may be called only once.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class RecipesAddEdtActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private RecipesAddEdtActivity target;

  /**
   * Kept, like the other view fields below, only so that unbind can remove the click listener set
   * on it.
   */
  private View imgRecipesAddCoverView;

  private View tvRecipesTimeView;

  private View tvRecipesAddFoodNameView;

  private View tvRecipesAddStepView;

  private View tvRecipesAdjustStepView;

  @UiThread
  public RecipesAddEdtActivity_ViewBinding(final RecipesAddEdtActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from source or the view has another
    // type, so layout and field must agree.
    target.ntb_add_recipes = Utils.findRequiredViewAsType(source, R.id.ntb_add_recipes, "field 'ntb_add_recipes'", NormalTitleBar.class);
    // For clickable views the lookup and the cast are split, so the same View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_recipes_add_cover, "field 'img_recipes_add_cover' and method 'onClickView'");
    target.img_recipes_add_cover = Utils.castView(view, R.id.img_recipes_add_cover, "field 'img_recipes_add_cover'", ImageView.class);
    imgRecipesAddCoverView = view;
    // The debouncing listener forwards the click to onClickView, which also applies its own
    // ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.edt_recipes_add_name = Utils.findRequiredViewAsType(source, R.id.edt_recipes_add_name, "field 'edt_recipes_add_name'", EditText.class);
    target.edt_recipes_add_introduce = Utils.findRequiredViewAsType(source, R.id.edt_recipes_add_introduce, "field 'edt_recipes_add_introduce'", EditText.class);
    target.sv_add_recipes = Utils.findRequiredViewAsType(source, R.id.sv_add_recipes, "field 'sv_add_recipes'", ScrollView.class);
    target.ll_recipes_time = Utils.findRequiredViewAsType(source, R.id.ll_recipes_time, "field 'll_recipes_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recipes_time, "field 'tv_recipes_time' and method 'onClickView'");
    target.tv_recipes_time = Utils.castView(view, R.id.tv_recipes_time, "field 'tv_recipes_time'", TextView.class);
    tvRecipesTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.nslv_recipes_food_data = Utils.findRequiredViewAsType(source, R.id.nslv_recipes_food_data, "field 'nslv_recipes_food_data'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.tv_recipes_add_food_name, "field 'tv_recipes_add_food_name' and method 'onClickView'");
    target.tv_recipes_add_food_name = Utils.castView(view, R.id.tv_recipes_add_food_name, "field 'tv_recipes_add_food_name'", TextView.class);
    tvRecipesAddFoodNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.nslv_add_step_photo = Utils.findRequiredViewAsType(source, R.id.nslv_add_step_photo, "field 'nslv_add_step_photo'", NoScrollListview.class);
    target.edt_recipes_add_tips = Utils.findRequiredViewAsType(source, R.id.edt_recipes_add_tips, "field 'edt_recipes_add_tips'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recipes_add_step, "field 'tv_recipes_add_step' and method 'onClickView'");
    target.tv_recipes_add_step = Utils.castView(view, R.id.tv_recipes_add_step, "field 'tv_recipes_add_step'", TextView.class);
    tvRecipesAddStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recipes_adjust_step, "field 'tv_recipes_adjust_step' and method 'onClickView'");
    target.tv_recipes_adjust_step = Utils.castView(view, R.id.tv_recipes_adjust_step, "field 'tv_recipes_adjust_step'", TextView.class);
    tvRecipesAdjustStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipesAddEdtActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound field of the activity is null, so activity code that runs after
    // unbind must not touch them.
    target.ntb_add_recipes = null;
    target.img_recipes_add_cover = null;
    target.edt_recipes_add_name = null;
    target.edt_recipes_add_introduce = null;
    target.sv_add_recipes = null;
    target.ll_recipes_time = null;
    target.tv_recipes_time = null;
    target.nslv_recipes_food_data = null;
    target.tv_recipes_add_food_name = null;
    target.nslv_add_step_photo = null;
    target.edt_recipes_add_tips = null;
    target.tv_recipes_add_step = null;
    target.tv_recipes_adjust_step = null;

    // Detaching the listeners stops these views from calling onClickView on the activity.
    imgRecipesAddCoverView.setOnClickListener(null);
    imgRecipesAddCoverView = null;
    tvRecipesTimeView.setOnClickListener(null);
    tvRecipesTimeView = null;
    tvRecipesAddFoodNameView.setOnClickListener(null);
    tvRecipesAddFoodNameView = null;
    tvRecipesAddStepView.setOnClickListener(null);
    tvRecipesAddStepView = null;
    tvRecipesAdjustStepView.setOnClickListener(null);
    tvRecipesAdjustStepView = null;
  }
}
