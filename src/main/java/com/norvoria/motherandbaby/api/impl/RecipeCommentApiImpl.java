/*
 * Serves comments for two kinds of content with one class. Each method except updateRecipePraise
 * takes an int type and picks between a recipe call and a nutrition-plan call on the member API
 * from MemberHttpClient. Callers must pass the same type across reading, posting, replying and
 * deleting, or the calls hit different comment sets.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.RecipeCommentApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;

import java.util.List;
import java.util.Map;

/**
 * RecipeCommentApiImpl（评论相关接口）
 * type 为 1 与其他取值时分别调用两组不同的接口
 */
public class RecipeCommentApiImpl implements RecipeCommentApi {
    @Override
    public Observable<BaseResponseBean<String>> deleteComment(Map<String, Object> params, int type) {
        // With type 1 this calls deleteRecipeComment; with 0, 2 or any other value it calls
        // deleteNutritionPlanComment.
        return type == 1 ?
                MemberHttpClient.getInstance().getMemberApi().deleteRecipeComment(params) :
                MemberHttpClient.getInstance().getMemberApi().deleteNutritionPlanComment(params);
    }

    /**
     * Only the value 1 selects the recipe path; every other int posts a nutrition-plan comment.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitComment(FormBodys formBodys, int type) {
        return type == 1 ?
                MemberHttpClient.getInstance().getMemberApi().submitRecipeComment(formBodys) :
                MemberHttpClient.getInstance().getMemberApi().submitNutritionPlanComment(formBodys);
    }

    /**
     * A type of 1 reads getRecipeComments, and any other value reads getNutritionPlanComments;
     * both yield a list of RecipesComment.
     */
    @Override
    public Observable<BaseResponseBean<List<RecipesComment>>> getComments(Map<String, Object> params, int type) {
        return type == 1 ?
                MemberHttpClient.getInstance().getMemberApi().getRecipeComments(params) :
                MemberHttpClient.getInstance().getMemberApi().getNutritionPlanComments(params);
    }

    /**
     * Replies branch on type exactly like submitComment, so a reply should carry the type its
     * parent comment was posted with.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitCommentReply(FormBodys formBodys, int type) {
        return type == 1 ?
                MemberHttpClient.getInstance().getMemberApi().submitRecipeCommentReply(formBodys) :
                MemberHttpClient.getInstance().getMemberApi().submitNutritionPlanCommentReply(formBodys);
    }

    /**
     * Reads one RecipesComment: type 1 uses getRecipeComment, anything else
     * getNutritionPlanComment.
     */
    @Override
    public Observable<BaseResponseBean<RecipesComment>> getComment(Map<String, Object> params, int type) {
        return type == 1 ?
                MemberHttpClient.getInstance().getMemberApi().getRecipeComment(params) :
                MemberHttpClient.getInstance().getMemberApi().getNutritionPlanComment(params);
    }

    /**
     * updateRecipePraise takes no type and always uses one endpoint, unlike the methods above.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys formBodys) {
        // The form body goes unchanged, and the reply is a plain String.
        return MemberHttpClient.getInstance().getMemberApi().updateRecipePraise(formBodys);
    }
}
