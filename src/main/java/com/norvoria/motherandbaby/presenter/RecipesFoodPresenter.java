/*
 * Loads classified food entries for RecipesFoodFragment. The query map goes to
 * RecipesClassifyRemote, and the request is handed to mManager.http with the presenter's lifecycle
 * provider. A good reply passes a List of ClassfyFoodBean to showFoodClassify. Both failure paths
 * call showErrorView with a single message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.RecipesClassifyRemote;
import com.norvoria.motherandbaby.contract.ClassifyFoodApi;
import com.norvoria.motherandbaby.contract.ClassifyFoodView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyFoodBean;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesFoodFragment;

import java.util.List;
import java.util.Map;

public class RecipesFoodPresenter extends BasePresenter {

    private ClassifyFoodApi model;
    private ClassifyFoodView view;

    public RecipesFoodPresenter(RecipesFoodFragment view) {
        // This presenter is fragment-backed, so the base class gets the fragment's context. That
        // context is null before the fragment is attached, so the presenter must be built only
        // after attachment.
        super(view.getContext());
        this.view = view;
        model = new RecipesClassifyRemote();
    }

    public void loadClassifyFoods(Map<String, Object> map) {
        mManager.http(model.fetchClassifyFood(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClassfyFoodBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClassfyFoodBean>> baseResponseBean) {
                        // The list goes to the view unchanged, with no filtering or null check
                        // here.
                        view.showFoodClassify(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String desc) {
                        // Only the display message is shown, and desc is dropped, as in
                        // onErrorResult.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                        view.showErrorView(baseResponseBean.getMsg());

                    }
                }, "onClassfyFood"));
    }
}
