/*
 * Feeds the recipes home screen with three independent loads: banners, nutrition plans and a
 * recipe list for one category. Each builds its request from RecipeApiImpl2 and runs it through
 * the inherited mManager.http with the activity's lifecycle provider and a ProgressObserver. Each
 * result goes to its own RecipesView method. The loads share no state and can run in parallel or
 * in any order; every failure ends in view.showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.RecipesApi;
import com.norvoria.motherandbaby.contract.RecipesView;
import com.norvoria.motherandbaby.api.impl.RecipeApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesMainActivity;

import java.util.List;
import java.util.Map;

public class RecipesMainPresenter extends BasePresenter {
    private RecipesView view;
    private RecipesApi model;

    public RecipesMainPresenter(RecipesMainActivity view) {
        super(view);
        this.view = view;
        this.model = new RecipeApiImpl2();
    }

    /**
     * 轮播图
     */
    public void loadRecipesBanners(Map<String, Object> map) {
        // Banners come back as a list of XmxbBanner and are forwarded without filtering.
        mManager.http(model.getBanners(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<XmxbBanner>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XmxbBanner>> bean) {
                view.showBanners(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String code) {
                // The second argument is named code here but fills the same slot that showMessage
                // fills in the other presenters.
                view.showMessage(baseResponseBean.getMsg(), code);
            }
        }, "onRecipesBanners"));
    }

    /**
     * 营养计划
     */
    public void loadNutrition(Map<String, Object> map) {
        // The nutrition plans are an independent request, so a failure here does not affect the
        // banner or recipe loads.
        mManager.http(model.getRecipesPlan(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecipesPlan>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<RecipesPlan>> bean) {
                view.showRecipesPlan(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String code) {
                view.showMessage(baseResponseBean.getMsg(), code);
            }
        }, "onNutrition"));
    }


    /**
     * 食谱列表
     */
    public void loadRecipesList(final String category, Map<String, Object> map) {
        // category is not read by the request itself; it is captured and returned with the result.
        mManager.http(model.getRecipes(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecipesBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<RecipesBean>> bean) {
                // Passing category back lets the view place the list in the right tab when loads
                // for several categories finish out of order.
                view.showRecipes(bean.getData(), category);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String code) {
                view.showMessage(baseResponseBean.getMsg(), code);
            }
        }, "onRecipesList"));
    }
}
