package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

/**
 * Connects the food-category fragment to its layout: the constructor finds its grid by id and
 * stores it in the fragment's field, and unbind clears it.
 */
public class RecipesFoodFragment_ViewBinding implements Unbinder {
  private RecipesFoodFragment target;

  @UiThread
  public RecipesFoodFragment_ViewBinding(RecipesFoodFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or holds a view of another type.
    target.rv_recipes_classfy_right = Utils.findRequiredViewAsType(source, R.id.rv_recipes_classfy_right, "field 'rv_recipes_classfy_right'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipesFoodFragment target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recipes_classfy_right = null;
  }
}
