package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.FoodRecipeApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

public class FoodRecipesRemote implements FoodRecipeApi {


    @Override
    public g_2<BaseResponseBean<FoodBean>> fetchFood(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchFood(params);
    }

    @Override
    public g_2<BaseResponseBean<List<RecipesBean>>> fetchRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().queryRecipes(params);
    }
}
