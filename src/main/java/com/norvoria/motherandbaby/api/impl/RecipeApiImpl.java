/*
 * Submits recipe actions and lists recipes through the member API obtained from MemberHttpClient,
 * with no local checks. The same submitRecipeAction call is also used by
 * RecipeWorkApiImpl.postRecipe.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.RecipesApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * RecipeApiImpl（获取食谱列表）
 */
public class RecipeApiImpl implements RecipesApi2 {
    /**
     * The form body is forwarded unchanged to submitRecipeAction; the reply is a plain String.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitRecipe(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitRecipeAction(formBodys);
    }

    /**
     * Query params go straight to getRecipeActions, so the caller must set any paging or filter keys.
     */
    @Override
    public Observable<BaseResponseBean<List<RecipesBean>>> getRecipes(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipeActions(params);
    }
}
