package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;

import java.util.List;
import java.util.Map;

public interface RecipeCommentApi {

    /**
     * Every call here except addComment also needs an int tag from the caller.
     */
    b.a.g_2<BaseResponseBean<List<RecipesComment>>> getComments(Map<String,Object> map,int tag);

    b.a.g_2<BaseResponseBean<String>> addComment(FormBodys body);

    b.a.g_2<BaseResponseBean<String>> replyComment(FormBodys body,int tag);

    b.a.g_2<BaseResponseBean<RecipesComment>> getComment(Map<String,Object> map,int tag);

    b.a.g_2<BaseResponseBean<String>> praiseComment(Map<String,Object> map,int tag);


    /**
     * Editing sends a form body plus the same tag the other comment calls take.
     */
    b.a.g_2<BaseResponseBean<String>> editComment(FormBodys body,int tag);
}
