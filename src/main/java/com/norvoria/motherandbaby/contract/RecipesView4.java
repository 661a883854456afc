package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.List;

/**
 * @ClassName: RecipesView4
 */
public interface RecipesView4 extends BaseView {
    //食谱列表
    void showRecipes(List<RecipesBean> datas);
}
