/*
 * Loads the list of orders the select-order screen offers. The constructor keeps the activity as
 * an XhXnOrderListView and creates an XhXnOrderApiImpl. loadOrderList passes the query map to
 * fetchXhXnOrders and runs the call through the inherited mManager under the screen's lifecycle
 * provider. The list from getData goes to showOrderList as received, and both failure paths end in
 * showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.SelectXhXnOrderActivity;
import com.norvoria.motherandbaby.contract.XhXnOrderApi2;
import com.norvoria.motherandbaby.contract.XhXnOrderListView;
import com.norvoria.motherandbaby.api.impl.XhXnOrderApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class SelectXhXnOrderPresenter extends BasePresenter {
    private XhXnOrderListView view;
    private XhXnOrderApi2 model;

    public SelectXhXnOrderPresenter(SelectXhXnOrderActivity requestView) {
        super(requestView);
        view = requestView;
        model = new XhXnOrderApiImpl();
    }

    /**
     * 选择XhXn订单
     *
     * @param queries
     */
    public void loadOrderList(Map<String, Object> queries) {
        // The queries map is forwarded to fetchXhXnOrders unchanged, and the presenter adds no
        // keys to it.
        mManager.http(model.fetchXhXnOrders(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnOrderBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhXnOrderBean>> responseBean) {
                view.showOrderList(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // Both failure callbacks pass only text to showErrorView and drop the type string they
            // receive.
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onSelectXhXnOrderList"));
    }
}
