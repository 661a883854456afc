/*
 * Implements RecipesApi as three parameter-map reads on the member client, for recipes, nutrition
 * plans and recipe banners. Each returns the client's Observable directly, so none of the lists is
 * merged, filtered or cached here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RecipesApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;

import java.util.List;
import java.util.Map;

public class RecipeApiImpl2 implements RecipesApi {

    @Override
    public Observable<BaseResponseBean<List<RecipesBean>>> getRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipes(params);
    }

    @Override
    public Observable<BaseResponseBean<List<RecipesPlan>>> getRecipesPlan(Map<String, Object> params) {
        // getRecipesPlan maps to getNutritionPlans, which returns a list. RecipePlanApiImpl reads
        // a single plan through getNutritionPlan.
        return MemberHttpClient.getInstance().getMemberApi().getNutritionPlans(params);
    }

    @Override
    public Observable<BaseResponseBean<List<XmxbBanner>>> getBanners(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipeBanners(params);
    }
}
