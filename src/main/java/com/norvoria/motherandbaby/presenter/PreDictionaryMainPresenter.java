/*
 * Loads the common categories for the dictionary screen. loadCategories takes no arguments and
 * asks CategoryListApiImpl for the categories through the inherited mManager and a
 * ProgressObserver. The CommonCategory list from the response is handed to showCategories. Either
 * kind of failure goes to showErrorView as a single text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.module.tools.predictionary.activity.PreDictionaryMainActivity;
import com.norvoria.motherandbaby.contract.CategoryApi2;
import com.norvoria.motherandbaby.contract.CategoryView;
import com.norvoria.motherandbaby.api.impl.CategoryListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;

/**
 * 词典 presenter
 */
public class PreDictionaryMainPresenter extends BasePresenter {
    private CategoryView view;
    private CategoryApi2 model;

    /**
     * Binds the activity both as the base class's host and as the CategoryView for results and
     * errors.
     */
    public PreDictionaryMainPresenter(PreDictionaryMainActivity activity) {
        super(activity);
        this.view = activity;
        model = new CategoryListApiImpl();
    }

    public void loadCategories() {
        // No parameters are sent, so every call requests the same category list; calling again
        // delivers a fresh list to the view.
        mManager.http(model.getCommonCategories(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<CommonCategory>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<CommonCategory>> responseBean) {
                        view.showCategories(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        // Only the display text is shown; the observer's message is dropped here
                        // and in onErrorResult.
                        view.showErrorView(ex.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onPreDictionaryMain"));
    }
}
