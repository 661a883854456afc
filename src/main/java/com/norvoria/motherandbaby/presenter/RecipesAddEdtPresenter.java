/*
 * Sets up the presenter for the recipe add and edit screen, binding the activity as its EmptyView3
 * view and a PlaceholderApiImpl2 as its BaseContract model; it defines no request methods of its
 * own.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesAddEdtActivity;
import com.norvoria.motherandbaby.contract.BaseContract;
import com.norvoria.motherandbaby.contract.EmptyView3;
import com.norvoria.motherandbaby.api.impl.PlaceholderApiImpl2;

/**
 * 食谱添加编辑 presenter
 */
public class RecipesAddEdtPresenter extends BasePresenter {
    private EmptyView3 view;
    private BaseContract model;

    public RecipesAddEdtPresenter(RecipesAddEdtActivity activity) {
        super(activity);
        this.view = activity;
        model = new PlaceholderApiImpl2();
    }
}
