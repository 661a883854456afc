/*
 * Loads a recipe list for a fragment. The query map goes to queryRecipes on a RecipeListRemote
 * model, and the list from the response reaches showRecipes. Either failure path puts the view
 * into its error state with a message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesListFragment;
import com.norvoria.motherandbaby.contract.RecipesApi3;
import com.norvoria.motherandbaby.contract.RecipeListView;
import com.norvoria.motherandbaby.api.impl.RecipeListRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class RecipesListPresenter extends BasePresenter {
    private RecipeListView view;
    private RecipesApi3 model;

    public RecipesListPresenter(RecipesListFragment activity) {
        // The base presenter gets the fragment's host activity as its context, so the fragment
        // must be attached when this runs; the fragment itself then becomes the RecipeListView.
        super(activity.getActivity());
        view = activity;
        model = new RecipeListRemote();
    }

    public void loadRecipes(Map<String, Object> map) {
        mManager.http(model.queryRecipes(map), getLifecycleProvider(),
                new ProgressObserver<List<RecipesBean>>(mContext, new OnLoadingProgressListener<List<RecipesBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecipesBean>> tBaseResponseBean) {
                        view.showRecipes(tBaseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // Both error callbacks drop the tag and pass only text, so a request
                        // exception and a server error response reach the view by the same path.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showErrorView(tBaseResponseBean.getMsg());
                    }
                }, "onRecipesList"));
    }

}
