/*
 * Runs recipe searches for SearchRecipesActivity. The caller's parameter map is sent through
 * RecipesRemote.fetchRecipes, and the request goes through the inherited mManager with the
 * lifecycle provider and a ProgressObserver. The resulting List<RecipesBean> reaches showRecipes,
 * and the text of any failure reaches showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.RecipesRemote;
import com.norvoria.motherandbaby.contract.RecipeApi2;
import com.norvoria.motherandbaby.contract.RecipesView4;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.SearchRecipesActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class SearchRecipesPresenter extends BasePresenter {
    private RecipesView4 view;
    private RecipeApi2 model;

    public SearchRecipesPresenter(SearchRecipesActivity view) {
        // The activity is both the super class's argument and the RecipesView4 that gets the
        // results.
        super(view);
        this.view = view;
        this.model = new RecipesRemote();
    }

    /**
     * 加载食谱搜索结果
     */
    public void loadRecipesList(Map<String, Object> body) {
        // The presenter builds no query of its own, so every search parameter must already be in
        // the body map.
        mManager.http(model.fetchRecipes(body), getLifecycleProvider(), new ProgressObserver<List<RecipesBean>>(mContext,
                new OnLoadingProgressListener<List<RecipesBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecipesBean>> result) {
                        view.showRecipes(result.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onSearchRecipesList"));
    }


}
