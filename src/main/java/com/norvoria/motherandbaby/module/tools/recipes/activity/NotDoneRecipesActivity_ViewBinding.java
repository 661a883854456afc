/*
 * Connects NotDoneRecipesActivity to its layout by finding the title bar, tab strip and ViewPager
 * by id with a type check, and nulls those fields again in unbind.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.norvoria.motherandbaby.R;

public class NotDoneRecipesActivity_ViewBinding implements Unbinder {
  private NotDoneRecipesActivity target;

  @UiThread
  public NotDoneRecipesActivity_ViewBinding(NotDoneRecipesActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing from the layout or has
    // another view type.
    target.ntb_notdone_recipes = Utils.findRequiredViewAsType(source, R.id.ntb_notdone_recipes, "field 'ntb_notdone_recipes'", NormalTitleBar.class);
    target.cttl_notdone_recipes = Utils.findRequiredViewAsType(source, R.id.cttl_notdone_recipes, "field 'cttl_notdone_recipes'", CommonTabLayout.class);
    target.vp_notdone_recipes = Utils.findRequiredViewAsType(source, R.id.vp_notdone_recipes, "field 'vp_notdone_recipes'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotDoneRecipesActivity target = this.target;
    // A second unbind throws, because the first one nulls target; target is cleared before the
    // fields so the binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_notdone_recipes = null;
    target.cttl_notdone_recipes = null;
    target.vp_notdone_recipes = null;
  }
}
