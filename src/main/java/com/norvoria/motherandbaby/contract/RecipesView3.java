package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;

/**
 * 食谱等能力接口
 */
public interface RecipesView3 extends BaseView{

    /**
     * Takes the reply of a recipe marked done; failures come through showErrorView and showMessage.
     */
    void showError(String msg);
    void showRecipes(List<RecipesBean> recipesBeanList);
}
