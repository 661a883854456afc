/*
 * Binds ClassifyRecipesActivity's four annotated view fields to views looked up by id in source.
 * findRequiredViewAsType throws when an id is absent or the view has a different type, so the
 * layout must provide all four. No click listeners are set here, so unbind only has to null the
 * fields. A second call to unbind throws IllegalStateException instead of clearing twice.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ClassifyRecipesActivity_ViewBinding implements Unbinder {
    private ClassifyRecipesActivity target;

    @UiThread
    public ClassifyRecipesActivity_ViewBinding(ClassifyRecipesActivity target, View source) {
        this.target = target;

        target.ntb_classify_recipes = Utils.findRequiredViewAsType(source, R.id.ntb_classify_recipes, "field 'ntb_classify_recipes'", NormalTitleBar.class);
        target.ll_classify_recipes = Utils.findRequiredViewAsType(source, R.id.ll_classify_recipes, "field 'll_classify_recipes'", LinearLayout.class);
        target.rv_recipes_left = Utils.findRequiredViewAsType(source, R.id.rv_recipes_left, "field 'rv_recipes_left'", RecyclerView.class);
        target.vp_recipes_right = Utils.findRequiredViewAsType(source, R.id.vp_recipes_right, "field 'vp_recipes_right'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyRecipesActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_classify_recipes = null;
        target.ll_classify_recipes = null;
        target.rv_recipes_left = null;
        target.vp_recipes_right = null;

    }
}
