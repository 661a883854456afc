/*
 * Provides food details and recipe lists for FoodRecipeApi, each a direct forward of the query map
 * to a member API read.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.FoodRecipeApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

public class FoodRecipesRemote implements FoodRecipeApi {


    /**
     * A single FoodBean comes from getRecipeFood.
     */
    @Override
    public Observable<BaseResponseBean<FoodBean>> fetchFood(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipeFood(params);
    }

    /**
     * Uses the same getRecipes endpoint as RecipeListRemote.queryRecipes and returns a RecipesBean
     * list.
     */
    @Override
    public Observable<BaseResponseBean<List<RecipesBean>>> fetchRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipes(params);
    }
}
