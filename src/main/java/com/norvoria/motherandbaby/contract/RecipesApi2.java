/*
 * Request contract with a Map-bodied read that yields a RecipesBean list and a FormBodys write
 * that yields a String, each as an Observable BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * 菜谱的网络请求等接口
 */
public interface RecipesApi2 {

    Observable<BaseResponseBean<List<RecipesBean>>> getRecipes(Map<String, Object> body);
    Observable<BaseResponseBean<String>> submitRecipe(FormBodys body);
}
