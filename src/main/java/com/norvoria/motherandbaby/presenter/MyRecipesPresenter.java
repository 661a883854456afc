/*
 * Loads the user's own recipe list for MyRecipesActivity, which also implements RecipesView2.
 * loadMyRecipes sends the query map to getMyRecipes through mManager.http under the lifecycle
 * provider. A ProgressObserver then hands the RecipesBean list to showRecipes, or hands an error
 * text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.MyRecipesActivity;
import com.norvoria.motherandbaby.contract.RecipeListApi;
import com.norvoria.motherandbaby.contract.RecipesView2;
import com.norvoria.motherandbaby.api.impl.RecipeListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 食谱 - 我的食谱列表
 */
public class MyRecipesPresenter extends BasePresenter {


    private RecipesView2 view;
    private RecipeListApi model;

    public MyRecipesPresenter(MyRecipesActivity activity) {
        super(activity);
        this.view = activity;
        // The field is typed as the RecipeListApi contract but holds RecipeListApiImpl, created
        // once per presenter.
        this.model = new RecipeListApiImpl();
    }
    /**
     * 获取食谱列表
     *
     * @param map
     */
    public void loadMyRecipes(Map<String, Object> map) {
        mManager.http(model.getMyRecipes(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecipesBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<RecipesBean>> result) {
                // Only the data list is forwarded; the response message is not shown on success.
                view.showRecipes(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure callbacks use the full error view, and neither uses the tag.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onMyRecipesList"));
    }
}
