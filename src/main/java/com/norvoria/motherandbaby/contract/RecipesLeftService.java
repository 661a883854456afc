/*
 * Declares one query that takes a name-to-value parameter map. Its Observable emits a wrapped
 * ArrayList, not a plain List, of RecipesLeftBean items.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 食谱接口服务类
 *
 */
public interface RecipesLeftService {
    Observable<BaseResponseBean<ArrayList<RecipesLeftBean>>> getRecipesLeft(Map<String, Object> map);
}
