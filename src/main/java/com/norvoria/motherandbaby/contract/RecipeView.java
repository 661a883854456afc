/*
 * Three callbacks that mirror RecipeApi's results: a RecipesBean list, a single RecipesPlan, and
 * the String message from the form submission.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;

import java.util.List;

public interface RecipeView extends BaseView {

    // 显示列表数据
    void showRecipes(List<RecipesBean> recipesList);

    // 显示每日的信息
    void showRecipePlan(RecipesPlan recipesPlan);

    // 显示评估结果信息
    void showRecipeMessage(String msg);
}
