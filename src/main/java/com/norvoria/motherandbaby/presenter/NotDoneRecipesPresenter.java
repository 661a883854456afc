/*
 * Supports NotDoneRecipesFragment, which is the RecipesView3 and supplies the context, with two
 * requests through a RecipeApiImpl model and the inherited mManager. loadRecipes fetches a recipe
 * list from a params map and shows it, or shows an error view on failure. doRecipe posts form
 * bodies to mark a recipe and passes the response data string to the view; its failures go to
 * showMessage. Each request builds its own ProgressObserver with a separate tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.RecipesApi2;
import com.norvoria.motherandbaby.contract.RecipesView3;
import com.norvoria.motherandbaby.api.impl.RecipeApiImpl;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.NotDoneRecipesFragment;

import java.util.List;
import java.util.Map;

/**
 * 未做菜谱 presenter类
 */

public class NotDoneRecipesPresenter extends BasePresenter {

    private RecipesView3 view;
    private RecipesApi2 model;

    public NotDoneRecipesPresenter(NotDoneRecipesFragment mContext) {
        // getContext() returns null while the fragment is detached, so create the presenter after
        // the fragment is attached.
        super(mContext.getContext());
        view = mContext;
        model = new RecipeApiImpl();
    }

    /**
     * 获取菜谱列表
     */
    public void loadRecipes(Map<String, Object> params) {
        mManager.http(model.getRecipes(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecipesBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecipesBean>> baseResponseBean) {
                        // The recipe list reaches the view unchecked, so a null or empty list must
                        // be handled there.
                        view.showRecipes(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        view.showErrorView(apiException.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onActionRecipe"));
    }

    /**
     * 菜谱-我做过
     */
    public void doRecipe(FormBodys formBodys) {
        mManager.http(model.submitRecipe(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // On success it is the response data, not the msg, that reaches the view.
                        view.showError(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException apiException, String errorStr) {
                        // Errors from this call go to showMessage with errorStr, so the list's
                        // error view is left to loadRecipes.
                        view.showMessage(apiException.getDisplayMessage(), errorStr);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String errorStr) {
                        view.showMessage(baseResponseBean.getMsg(), errorStr);
                    }
                }, "onDoRecipe"));
    }
}
