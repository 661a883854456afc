/*
 * Loads the recipe stage categories for RecipesStageFragment, which also implements
 * ClassifyStageView. loadStages sends the query map to fetchClassifyStages through mManager.http
 * under the lifecycle provider. A ProgressObserver then sends the ClassfyStageBean list to
 * showClassifyStages, or sends an error text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyStageBean;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesStageFragment;
import com.norvoria.motherandbaby.contract.ClassifyStageApi;
import com.norvoria.motherandbaby.contract.ClassifyStageView;
import com.norvoria.motherandbaby.api.impl.RecipeStageApi;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 食谱-孕产分类
 */
public class RecipesStagePresenter extends BasePresenter {


    private ClassifyStageView view;
    private ClassifyStageApi model;

    public RecipesStagePresenter(RecipesStageFragment fragment) {
        // This uses fragment.getContext() rather than getActivity(); it returns null while the
        // fragment is detached.
        super(fragment.getContext());
        this.view = fragment;
        this.model = new RecipeStageApi();
    }
    /**
     * 获取食谱分类
     *
     * @param map
     */
    public void loadStages(Map<String, Object> map) {
        mManager.http(model.fetchClassifyStages(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClassfyStageBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClassfyStageBean>> result) {
                // The category list is handed over as returned, with no null or empty check.
                view.showClassifyStages(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure callbacks fall back to the full error view and ignore the tag.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onClassfyStage"));
    }
}
