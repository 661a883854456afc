/*
 * Loads one food's details and the recipes linked to it, each through its own call on a
 * FoodRecipesRemote model via mManager.http with the lifecycle provider. The two calls are
 * independent and can run in either order. A details failure shows the view's error state. A
 * recipes failure goes only to showMessage with the tag "onRecipesList".
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.FoodDetailsActivity;
import com.norvoria.motherandbaby.contract.FoodRecipeApi;
import com.norvoria.motherandbaby.contract.RecipeDetailView;
import com.norvoria.motherandbaby.api.impl.FoodRecipesRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class FoodDetailsPresenter extends BasePresenter {
    private RecipeDetailView view;
    private FoodRecipeApi model;

    public FoodDetailsPresenter(FoodDetailsActivity activity) {
        super(activity);
        view = activity;
        model = new FoodRecipesRemote();
    }

    public void loadFoodDetails(Map<String, Object> map) {
        mManager.http(model.fetchFood(map), getLifecycleProvider(),
                new ProgressObserver<FoodBean>(mContext, new OnLoadingProgressListener<FoodBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<FoodBean> tBaseResponseBean) {
                        // The data is passed through unchanged, so an empty or null body is left
                        // for the view to handle.
                        view.showFoodDetail(tBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showErrorView(tBaseResponseBean.getMsg());
                    }
                }, "onFoodDetails"));
    }

    /** 关联菜谱 */
    public void loadRelatedRecipes(Map<String, Object> params) {
        mManager.http(model.fetchRecipes(params), getLifecycleProvider(),
                new ProgressObserver<List<RecipesBean>>(mContext, new OnLoadingProgressListener<List<RecipesBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecipesBean>> tBaseResponseBean) {
                        view.showRecipes(tBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // This path never calls showErrorView, so a failure of the related recipes
                        // does not swap the view into its error state.
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showMessage(tBaseResponseBean.getMsg(), tag);
                    }
                }, "onRecipesList"));
    }



}
