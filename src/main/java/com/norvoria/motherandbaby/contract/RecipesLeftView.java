/*
 * View callback that receives a concrete ArrayList of RecipesLeftBean items, the same collection
 * type RecipesLeftService emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;

import java.util.ArrayList;

/**
 * 食谱View
 *
 */
public interface RecipesLeftView extends BaseView {
    public void showRecipesLeft(ArrayList<RecipesLeftBean> recipes);
}
