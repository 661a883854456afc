/*
 * Binds RecipesNutritionFragment's RecyclerView field to the layout view with id
 * rv_recipes_classfy_right, and clears that field again when unbind is called.
 */
package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class RecipesNutritionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind. A null value here is how unbind
     * detects that it has already run.
     */
    private RecipesNutritionFragment target;

    @UiThread
    public RecipesNutritionFragment_ViewBinding(RecipesNutritionFragment target, View source) {
        this.target = target;
        target.rv_recipes_classfy_right = Utils.findRequiredViewAsType(source, R.id.rv_recipes_classfy_right, "field 'rv_recipes_classfy_right'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipesNutritionFragment target = this.target;
        // A second call throws because the first call set target to null, so the bindings can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recipes_classfy_right = null;
    }
}
