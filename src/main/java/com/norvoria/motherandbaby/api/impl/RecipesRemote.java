package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RecipeApi2;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * Recipe list lookup. The params map goes to getRecipes as given, with no defaults added.
 */
public class RecipesRemote implements RecipeApi2 {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<RecipesBean>>> fetchRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipes(params);
    }
}
