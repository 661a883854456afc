/*
 * Loads one product's details for the detail activity. The parameter map goes to fetchXhProduct on
 * XhXnProductApiImpl through the inherited mManager and a ProgressObserver. The XhXnProductBean
 * from the response's data reaches showXhXnProduct. Any failure shows a single text through
 * showErrorView, either the exception's display message or the response's msg.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;
import com.norvoria.motherandbaby.contract.XhProductApi;
import com.norvoria.motherandbaby.contract.XhXnProductView;
import com.norvoria.motherandbaby.api.impl.XhXnProductApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 产品详情 presenter
 */
public class XhXnProductDetailsPresenter extends BasePresenter {
    private XhXnProductView view;
    private XhProductApi model;

    /**
     * Uses the activity both as the base class's host and as the XhXnProductView for the product
     * or error text.
     */
    public XhXnProductDetailsPresenter(XhXnProductDetailsActivity activity) {
        super(activity);
        this.view = activity;
        model = new XhXnProductApiImpl();
    }

    public void loadProductDetails(Map<String, Object> maps) {
        // The map is passed through unchanged, and the product bean goes to the view with no null
        // check in this method.
        mManager.http(model.fetchXhProduct(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<XhXnProductBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<XhXnProductBean> responseBean) {
                        view.showXhXnProduct(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        // The observer's message argument is dropped here and in onErrorResult;
                        // only one text reaches the error view.
                        view.showErrorView(ex.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onXhXnProductDetails"));
    }
}
