/*
 * Declares three parameter-map requests, for recipes, recipe plans and banners, and each returns a
 * list. Banners use XmxbBanner items, a type from the lecture entity package.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;

import java.util.List;
import java.util.Map;

/**
 *描 述：食谱列表
 */
public interface RecipesApi {

    io.reactivex.Observable<BaseResponseBean<List<RecipesBean>>> getRecipes(Map<String, Object> mapParam);

    /**
     * Plans come back as a list even though the method name is singular.
     */
    io.reactivex.Observable<BaseResponseBean<List<RecipesPlan>>> getRecipesPlan(Map<String, Object> mapParam);

    io.reactivex.Observable<BaseResponseBean<List<XmxbBanner>>> getBanners(Map<String, Object> mapParam);
}
