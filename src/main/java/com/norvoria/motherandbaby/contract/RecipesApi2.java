package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * 菜谱的网络请求等接口
 */
public interface RecipesApi2 {

    /**
     * Reading recipes takes a Map, while submitRecipe takes FormBodys and returns a String.
     */
    g_2<BaseResponseBean<List<RecipesBean>>> getRecipes(Map<String, Object> body);
    g_2<BaseResponseBean<String>> submitRecipe(FormBodys body);
}
