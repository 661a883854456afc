/*
 * Loads nutrition categories for RecipesNutritionFragment, which is the NutriClassifyView that
 * receives the results, using a NutriApiImpl model created with the presenter. The load method
 * forwards the query map to getNutriClassify through mManager.http. On success the List of
 * ClassfyNutriBean goes to showNutriClassify, and the text of either kind of failure goes to
 * showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.NutriApiImpl;
import com.norvoria.motherandbaby.contract.NutriClassifyService;
import com.norvoria.motherandbaby.contract.NutriClassifyView;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyNutriBean;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesNutritionFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @desc 营养分类
 */
public class NutritionPresenter extends BasePresenter {
    private NutriClassifyView view;
    private NutriClassifyService model;

    /**
     * Unlike the other fragment-based presenters here, this one takes the base context from
     * getContext() rather than getActivity().
     */
    public NutritionPresenter(RecipesNutritionFragment nf) {
        super(nf.getContext());
        this.view = nf;
        model = new NutriApiImpl();
    }

    /**
     * 营养列表
     */
    public void loadClassfyNutrition(Map<String, Object> map) {
        // Only getData() is read from a successful reply; its message is not shown.
        mManager.http(model.getNutriClassify(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClassfyNutriBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClassfyNutriBean>> data) {
                        view.showNutriClassify(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // The method argument passed to both error callbacks is not used; only the
                    // text reaches showErrorView.
                    @Override
                    public void onError(ApiException e, String method) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showErrorView(t.getMsg());
                    }
                }, "onClassfyNutrition"));
    }
}
