/*
 * Handles a recipe's detail and its works through the member API held by MemberHttpClient:
 * posting, updating praise, deleting a work, and fetching the recipe and its works list. Reads and
 * deletion take a query map, while posting and praise take a form body; each is forwarded
 * unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.RecipeWorkApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

/**
 * RecipeWorkApiImpl（获取食谱详情、获取作品列表）
 */
public class RecipeWorkApiImpl implements RecipeWorkApi {
    /**
     * Uses submitRecipeAction, the same call as RecipeApiImpl.submitRecipe.
     */
    @Override
    public Observable<BaseResponseBean<String>> postRecipe(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitRecipeAction(formBodys);
    }

    /**
     * Goes through updateRecipePraise, the same call that RecipeCommentApiImpl.updateRecipePraise makes.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateRecipePraise(formBodys);
    }

    /**
     * Maps to deleteRecipePieces; the keys identifying the work must already be in params.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteWork(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteRecipePieces(params);
    }

    /**
     * Names differ from the member API: fetchRecipe maps to getRecipe and fetchWorks to
     * getRecipePieces.
     */
    @Override
    public Observable<BaseResponseBean<RecipesBean>> fetchRecipe(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipe(params);
    }

    /**
     * Returns a list of WorkBean for the recipe named in params.
     */
    @Override
    public Observable<BaseResponseBean<List<WorkBean>>> fetchWorks(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getRecipePieces(params);
    }
}
