/*
 * Implements RecipeListApi with one pass-through that sends the parameter map to the member client
 * and returns its list of RecipesBean unchanged. No state is kept between calls.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RecipeListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

public class RecipeListApiImpl implements RecipeListApi {

    /**
     * Uses getMyRecipes, not getRecipes as RecipeApiImpl2 and RecipePlanApiImpl do.
     */
    @Override
    public Observable<BaseResponseBean<List<RecipesBean>>> getMyRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyRecipes(params);
    }
}
