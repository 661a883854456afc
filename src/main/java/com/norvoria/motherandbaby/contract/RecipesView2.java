/*
 * View callback that receives a list of RecipesBean items, extending the framework BaseView
 * contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;

public interface RecipesView2 extends BaseView{
    void showRecipes(List<RecipesBean> retList);
}
