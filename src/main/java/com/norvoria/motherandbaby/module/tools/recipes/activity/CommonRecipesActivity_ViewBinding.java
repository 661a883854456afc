/*
 * Binds CommonRecipesActivity's title bar field by id, throwing when the id is absent. unbind
 * clears the field once and throws IllegalStateException if it is called again.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CommonRecipesActivity_ViewBinding implements Unbinder {
    private CommonRecipesActivity target;

    @UiThread
    public CommonRecipesActivity_ViewBinding(CommonRecipesActivity target, View source) {
        this.target = target;

        target.ntb_common_recipes_list_title = Utils.findRequiredViewAsType(source, R.id.ntb_common_recipes_list_title, "field 'ntb_common_recipes_list_title'", NormalTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonRecipesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_common_recipes_list_title = null;

    }
}
