/*
 * Recipe detail view with two callbacks: one receives a single FoodBean, and the other receives a
 * list of RecipesBean entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;

public interface RecipeDetailView extends BaseView {
    void showFoodDetail(FoodBean data);

    void showRecipes(List<RecipesBean> data);

}
