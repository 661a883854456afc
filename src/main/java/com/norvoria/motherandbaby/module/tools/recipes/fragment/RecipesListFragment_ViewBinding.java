/*
 * Connects the category recipe-list fragment to its layout: the constructor finds the refresh
 * layout and the list by id and stores them in the fragment's fields, and unbind clears them.
 */
package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class RecipesListFragment_ViewBinding implements Unbinder {
  private RecipesListFragment target;

  @UiThread
  public RecipesListFragment_ViewBinding(RecipesListFragment target, View source) {
    this.target = target;

    // Throws right away if the id is missing from the layout or points to a view of another type.
    target.srl_recipes_list = Utils.findRequiredViewAsType(source, R.id.srl_recipes_list, "field 'srl_recipes_list'", SmartRefreshLayout.class);
    target.rv_recipes_list = Utils.findRequiredViewAsType(source, R.id.rv_recipes_list, "field 'rv_recipes_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.srl_recipes_list = null;
    target.rv_recipes_list = null;
  }
}
