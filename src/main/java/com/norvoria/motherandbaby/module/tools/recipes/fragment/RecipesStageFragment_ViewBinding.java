package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

/**
 * Binds rv_recipes_classfy_right for RecipesStageFragment and sets it back to null on unbind.
 */
public class RecipesStageFragment_ViewBinding implements Unbinder {
    private RecipesStageFragment target;

    @UiThread
    public RecipesStageFragment_ViewBinding(RecipesStageFragment target, View source) {
        this.target = target;
        target.rv_recipes_classfy_right = Utils.findRequiredViewAsType(source, R.id.rv_recipes_classfy_right, "field 'rv_recipes_classfy_right'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipesStageFragment target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recipes_classfy_right = null;
    }
}
