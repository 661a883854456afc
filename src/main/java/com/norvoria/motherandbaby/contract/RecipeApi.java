/*
 * Declares three recipe calls: two queries that take a parameter map, one for a RecipesBean list
 * and one for a single RecipesPlan, and one FormBodys submission that returns only a String. These
 * three result types line up with RecipeView's list, plan and message callbacks.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;

import java.util.List;
import java.util.Map;

public interface RecipeApi {

    /**
     * 获取食谱列表
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<RecipesBean>>> getPlanRecipes(Map<String, Object> params);

    /**
     * 获取每日的食谱推荐
     *
     * @param param
     * @return
     */
    Observable<BaseResponseBean<RecipesPlan>> getRecipesPlanDetails(Map<String, Object> param);

    /**
     * 获取饮食推荐结果信息
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<String>> praiseRecipes(FormBodys formBodys);

}
