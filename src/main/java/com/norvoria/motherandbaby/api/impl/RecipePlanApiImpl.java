/*
 * Implements RecipeApi over the member client with three independent calls: a praise update sent
 * as a form body, a recipe list read by parameter map, and a single nutrition plan read by
 * parameter map. Nothing is held between them.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.RecipeApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;

import java.util.List;
import java.util.Map;

public class RecipePlanApiImpl implements RecipeApi {
    /**
     * Sends to updateRecipePraise, the same client method that WorkApiImpl.updateRecipePraise uses.
     */
    @Override
    public Observable<BaseResponseBean<String>> praiseRecipes(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().updateRecipePraise(form);
    }

    @Override
    public Observable<BaseResponseBean<List<RecipesBean>>> getPlanRecipes(Map<String, Object> params) {
        // getPlanRecipes uses the same getRecipes request as RecipeApiImpl2.getRecipes. Any
        // narrowing to one plan depends only on what the caller puts in the map.
        return MemberHttpClient.getInstance().getMemberApi().getRecipes(params);
    }

    @Override
    public Observable<BaseResponseBean<RecipesPlan>> getRecipesPlanDetails(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getNutritionPlan(params);
    }
}
