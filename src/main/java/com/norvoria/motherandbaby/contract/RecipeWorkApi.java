package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

/**
 * Recipe and work calls. Queries pass their parameters in a map, submissions pass FormBodys, and
 * every reply is wrapped in BaseResponseBean.
 */
public interface RecipeWorkApi {
    g_2<BaseResponseBean<String>> postRecipe(
            FormBodys forms
    );
    g_2<BaseResponseBean<String>> fetchRecipeText(
            Map<String, Object> map
    );
    g_2<BaseResponseBean<String>> postWork(
            FormBodys forms
    );
    g_2<BaseResponseBean<RecipesBean>> fetchRecipe(
            Map<String, Object> map
    );
    g_2<BaseResponseBean<List<WorkBean>>> fetchWorks(
            Map<String, Object> map
    );
}
