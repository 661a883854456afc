/*
 * Drives a recipe plan detail screen: it loads the plan's details, loads the recipes in the plan
 * and sends a like for a recipe. Each method passes a RecipePlanApiImpl call to mManager.http with
 * the lifecycle provider and a ProgressObserver. In all three methods every failure goes to
 * showErrorView with text only, while each success goes to its own view method.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.RecipeApi;
import com.norvoria.motherandbaby.contract.RecipeView;
import com.norvoria.motherandbaby.api.impl.RecipePlanApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesPlanDetailsActivity;

import java.util.List;
import java.util.Map;

/**
 * description 食谱方案详情
 */
public class RecipesPlanDetailsPresenter extends BasePresenter {
    /**
     * The RecipesPlanDetailsActivity seen as a RecipeView; all three methods report to it.
     */
    private RecipeView view;
    private RecipeApi model;

    public RecipesPlanDetailsPresenter(RecipesPlanDetailsActivity recipesPlanActivity) {
        super(recipesPlanActivity);
        this.view = recipesPlanActivity;
        this.model = new RecipePlanApiImpl();
    }

    /**
     * 获取食谱方案食谱
     */
    public void loadPlanRecipes(Map<String, Object> params) {
        mManager.http(model.getPlanRecipes(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecipesBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecipesBean>> bean) {
                        // The recipe list is forwarded as received, with no check for empty or
                        // null.
                        view.showRecipes(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showErrorView(baseRespose.getMsg());
                    }
                }, "onPlanRecipes"));
    }

    /**
     * 前台食谱点赞
     */
    public void praiseRecipes(FormBodys formBody) {
        // The like request carries form data and no position, so the view gets back only the
        // server message.
        mManager.http(model.praiseRecipes(formBody), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                view.showRecipeMessage(bean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String msgTag) {
                // A failed like uses the same showErrorView as a failed load, so the method called
                // does not tell the view which request failed.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                view.showErrorView(baseRespose.getMsg());
            }
        }, "onPraiseRecipes"));
    }


    /**
     * 食谱方案详情
     */
    public void loadRecipesPlanDetails(Map<String, Object> params) {
        mManager.http(model.getRecipesPlanDetails(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<RecipesPlan>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<RecipesPlan> bean) {
                        // The plan object goes to showRecipePlan without checks.
                        view.showRecipePlan(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showErrorView(baseRespose.getMsg());
                    }
                }, "onRecipesPlanDetails"));
    }
}
