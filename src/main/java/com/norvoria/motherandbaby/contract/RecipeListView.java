/*
 * Extends BaseView with one callback that receives the RecipesBean list to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;

public interface RecipeListView extends BaseView {
    void showRecipes(List<RecipesBean> list);
}
