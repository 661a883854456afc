/*
 * Lists recipes for RecipesApi3 by passing the query map to getRecipes, the same endpoint
 * FoodRecipesRemote.fetchRecipes uses.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RecipesApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

public class RecipeListRemote implements RecipesApi3 {
    /**
     * Nothing is added to params or done to the response.
     */
    @Override
    public Observable<BaseResponseBean<List<RecipesBean>>> queryRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipes(params);
    }
}
