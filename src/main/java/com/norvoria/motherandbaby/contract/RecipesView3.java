package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;

/**
 * 食谱等能力接口
 */
public interface RecipesView3 extends BaseView{

    /**
     * Errors come as a message string, separate from the recipe list.
     */
    void showError(String msg);
    void showRecipes(List<RecipesBean> recipesBeanList);
}
