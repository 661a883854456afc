/*
 * Fetches one product-trial record for the details screen and hands it to the view. The
 * constructor binds the activity as both context and ProductTrialView and builds its own API
 * object. loadProductDetails sends the request through the inherited mManager with the lifecycle
 * provider, and a ProgressObserver routes the outcome to one of two view calls.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ProductTrialApi;
import com.norvoria.motherandbaby.contract.ProductTrialView;
import com.norvoria.motherandbaby.api.impl.ProductTrialApiImpl;
import com.norvoria.motherandbaby.entity.club.ProductTrial;
import com.norvoria.motherandbaby.module.club.activity.ActionProDetailsActivity;

import java.util.Map;

public class ActionProDetailsPresenter extends BasePresenter {
    /**
     * Holds the activity passed to the constructor, so that activity type must implement
     * ProductTrialView.
     */
    private ProductTrialView view;
    private ProductTrialApi model;

    public ActionProDetailsPresenter(ActionProDetailsActivity mContext) {
        super(mContext);
        this.view = mContext;
        this.model = new ProductTrialApiImpl();
    }

    public void loadProductDetails(Map<String, Object> params) {
        // The params map goes to fetchProductTrial as given, and the success listener passes
        // getData() straight to showProductTrial without checking it.
        mManager.http(model.fetchProductTrial(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ProductTrial>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ProductTrial> result) {
                        view.showProductTrial(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(com.calvatra.framlib.basemvp.exception.ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onActionProductDetails"));
    }

}
