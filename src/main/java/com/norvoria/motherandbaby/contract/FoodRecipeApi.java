/*
 * Declares two reads that take map parameters. One returns a single FoodBean and the other a list
 * of RecipesBean, both as Observables of BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

public interface FoodRecipeApi {
    Observable<BaseResponseBean<FoodBean>> fetchFood(
            Map<String, Object> map
    );

    Observable<BaseResponseBean<List<RecipesBean>>> fetchRecipes(
            Map<String, Object> map
    );
}
