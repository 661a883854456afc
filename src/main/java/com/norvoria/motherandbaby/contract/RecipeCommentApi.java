package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;

import java.util.List;
import java.util.Map;

public interface RecipeCommentApi {

    /**
     * Every call here except updateRecipePraise also needs an int tag from the caller.
     */
    io.reactivex.Observable<BaseResponseBean<List<RecipesComment>>> getComments(Map<String,Object> map,int tag);

    io.reactivex.Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys body);

    io.reactivex.Observable<BaseResponseBean<String>> submitComment(FormBodys body,int tag);

    io.reactivex.Observable<BaseResponseBean<RecipesComment>> getComment(Map<String,Object> map,int tag);

    io.reactivex.Observable<BaseResponseBean<String>> deleteComment(Map<String,Object> map,int tag);


    /**
     * Replying sends a form body plus the same tag the other comment calls take.
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitCommentReply(FormBodys body,int tag);
}
