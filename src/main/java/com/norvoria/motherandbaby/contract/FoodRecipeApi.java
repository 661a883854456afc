package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;
import java.util.Map;

/**
 * Reads one FoodBean and a RecipesBean list, each with its own map of parameters.
 */
public interface FoodRecipeApi {
    g_2<BaseResponseBean<FoodBean>> fetchFood(
            Map<String, Object> map
    );

    g_2<BaseResponseBean<List<RecipesBean>>> fetchRecipes(
            Map<String, Object> map
    );
}
