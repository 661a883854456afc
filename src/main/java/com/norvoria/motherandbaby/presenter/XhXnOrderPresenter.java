/*
 * Backs the XhXn order details screen: it loads the order, loads its feedback list and cancels the
 * order. Each request comes from XhXnOrderRepository and runs through mManager.http with the
 * activity's lifecycle provider and a ProgressObserver. Every failure, from any of the three
 * calls, goes to showErrorView with a message only, so the tags never reach the view. The class
 * keeps no state between calls beyond the view and the model, so an order load and a feedback load
 * can run in either order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.XhXnOrderApi;
import com.norvoria.motherandbaby.contract.XhXnOrderView;
import com.norvoria.motherandbaby.api.impl.XhXnOrderRepository;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderDetailsActivity;

import java.util.List;
import java.util.Map;

public class XhXnOrderPresenter extends BasePresenter {

    /**
     * An XhXnOrderRepository created for each presenter; it builds the load, feedback and cancel
     * requests.
     */
    private XhXnOrderApi model;

    /**
     * The details activity seen through its XhXnOrderView interface; success and failure of all
     * three calls report here.
     */
    private XhXnOrderView view;


    public XhXnOrderPresenter(XhXnOrderDetailsActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new XhXnOrderRepository();
    }

    /**
     * The map is forwarded to getXhXnOrder, and the single XhXnOrderBean in data goes to
     * showOrder.
     */
    public void getOrderDetails(Map<String, Object> map) {
        mManager.http(model.getXhXnOrder(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<XhXnOrderBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhXnOrderBean> result) {
                view.showOrder(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onXhXnOrderDetails"));
    }

    /**
     * Feedbacks arrive as a list handed unchanged to showFeedbacks, separately from the order. The
     * view may therefore receive them before or after showOrder.
     */
    public void getFeedbacks(Map<String, Object> map) {
        mManager.http(model.getXhXnFeedbacks(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<XhXnFeedbacksBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhXnFeedbacksBean>> result) {
                view.showFeedbacks(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onXhXnFeedbacks"));
    }

    public void cancelOrder(FormBodys body) {
        // Cancelling posts the body through updateXhOrder, and the string data of the reply goes
        // to showOrderCancelled. The tag "onXhXnCancalOrder" is passed on with this exact
        // spelling.
        mManager.http(model.updateXhOrder(body), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                view.showOrderCancelled(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                // A failed cancel goes to the same showErrorView used by the two loads, so the
                // view cannot tell from this call alone which request failed.
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onXhXnCancalOrder"));
    }
}
