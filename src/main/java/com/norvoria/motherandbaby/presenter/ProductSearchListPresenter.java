/*
 * Searches point-shop products and shows the matches on the search list screen. The constructor
 * keeps the activity as a PointProductView4 and creates a PointProductListApiImpl. searchProducts
 * passes the query map to fetchPointProducts and runs the call through the inherited mManager
 * under the screen's lifecycle provider. The list from getData goes to showPointProducts
 * unchanged, and both failure paths end in showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.ProductSearchListActivity;
import com.norvoria.motherandbaby.contract.PointProductApi4;
import com.norvoria.motherandbaby.contract.PointProductView4;
import com.norvoria.motherandbaby.api.impl.PointProductListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ProductSearchListPresenter extends BasePresenter {
    private PointProductView4 view;
    private PointProductApi4 model;

    public ProductSearchListPresenter(ProductSearchListActivity requestView) {
        super(requestView);
        view = requestView;
        model = new PointProductListApiImpl();
    }

    /**
     * 积分商城查询产品
     *
     * @param queries
     */
    public void searchProducts(Map<String, Object> queries) {
        // The search terms and any other keys come only from the caller's queries map, which is
        // passed on without changes.
        mManager.http(model.fetchPointProducts(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<PointProduct>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PointProduct>> responseBean) {
                view.showPointProducts(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // Each failure callback drops its type argument, so the screen receives only the
            // exception's display message or the response msg.
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "ProductSearchListPresenterImpl.onProductSearchList"));
    }
}
