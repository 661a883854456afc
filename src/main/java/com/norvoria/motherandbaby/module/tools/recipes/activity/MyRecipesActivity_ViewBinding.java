/*
 * Connects MyRecipesActivity to its layout by finding the title bar, refresh layout and
 * RecyclerView by id with a type check, and clears those fields again in unbind.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyRecipesActivity_ViewBinding implements Unbinder {
  private MyRecipesActivity target;

  @UiThread
  public MyRecipesActivity_ViewBinding(MyRecipesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing from the layout
    // or has another view type.
    target.ntb_my_recipes = Utils.findRequiredViewAsType(source, R.id.ntb_my_recipes, "field 'ntb_my_recipes'", NormalTitleBar.class);
    target.srl_my_recipes = Utils.findRequiredViewAsType(source, R.id.srl_my_recipes, "field 'srl_my_recipes'", SmartRefreshLayout.class);
    target.rv_my_recipes = Utils.findRequiredViewAsType(source, R.id.rv_my_recipes, "field 'rv_my_recipes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecipesActivity target = this.target;
    // A second unbind throws, because the first one nulls target; target is cleared before the
    // fields so the binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_my_recipes = null;
    target.srl_my_recipes = null;
    target.rv_my_recipes = null;
  }
}
