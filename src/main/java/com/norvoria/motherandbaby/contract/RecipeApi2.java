/*
 * Declares one call that takes a parameter map and returns an Observable of a wrapped RecipesBean
 * list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

public interface RecipeApi2 {

    io.reactivex.Observable<BaseResponseBean<List<RecipesBean>>> fetchRecipes(Map<String,Object> params);

}
