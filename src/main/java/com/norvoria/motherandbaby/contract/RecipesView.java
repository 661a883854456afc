/*
 * View callbacks that match the recipe requests: recipes, recipe plans and banners, each delivered
 * as a list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;

import java.util.List;

/**
 *描 述：食谱
 */
public interface RecipesView extends BaseView {

    /**
     * Recipes also arrive with a String type beside the list.
     */
    void showRecipes(List<RecipesBean> recipesList, String type);

    void showRecipesPlan(List<RecipesPlan> recipesPlan);

    void showBanners(List<XmxbBanner> bannerList);

}
