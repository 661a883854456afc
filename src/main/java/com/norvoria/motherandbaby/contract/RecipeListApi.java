package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * Yields the same RecipesBean list type as RecipeApi.fetchRecipeList, for the user's own recipes.
 */
public interface RecipeListApi {

    /**
     * 获取我的食谱列表
     */
    Observable<BaseResponseBean<List<RecipesBean>>> getMyRecipes(Map<String, Object> params);
}
