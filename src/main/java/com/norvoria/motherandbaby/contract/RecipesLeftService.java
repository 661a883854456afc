package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 食谱接口服务类
 *
 */
public interface RecipesLeftService {
    /**
     * Declares a concrete ArrayList, matching RecipesLeftView.showRecipesLeft.
     */
    g_2<BaseResponseBean<ArrayList<RecipesLeftBean>>> getRecipesLeft(Map<String, Object> map);
}
