/*
 * A single query that takes a key-value parameter map and emits a BaseResponseBean wrapping a
 * RecipesBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * 食谱 API。
 */
public interface RecipesApi3 {

    io.reactivex.Observable<BaseResponseBean<List<RecipesBean>>> queryRecipes(Map<String, Object> params);
}
