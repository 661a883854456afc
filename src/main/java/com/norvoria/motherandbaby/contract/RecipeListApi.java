package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * Yields the same RecipesBean list type as RecipeApi.fetchRecipeList, selected by category.
 */
public interface RecipeListApi {

    /**
     * 通过分类名称获取食谱列表
     */
    Observable<BaseResponseBean<List<RecipesBean>>> fetchRecipesByCategory(Map<String, Object> params);
}
