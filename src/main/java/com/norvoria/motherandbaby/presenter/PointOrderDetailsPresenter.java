/*
 * Backs the point-shop order detail screen with three requests on one PointProductOrderApi model.
 * confirmReceipt posts a form and reports a status change. confirmPayment posts a payment form and
 * reports the server msg. loadOrderDetails reads one PointProductOrder. Each request runs through
 * the inherited mManager under the screen's lifecycle provider, and the two form posts report
 * failures through showMessage with the type string. The detail load uses showErrorView instead.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.module.integral.activity.PointOrderDetailsActivity;
import com.norvoria.motherandbaby.contract.PointOrderView3;
import com.norvoria.motherandbaby.contract.PointProductOrderApi;
import com.norvoria.motherandbaby.api.impl.PointOrderApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class PointOrderDetailsPresenter extends BasePresenter {
    /**
     * All three requests report to this one view. It is the activity given to the constructor, so
     * PointOrderDetailsActivity must implement PointOrderView3.
     */
    private PointOrderView3 view;
    private PointProductOrderApi model;

    public PointOrderDetailsPresenter(PointOrderDetailsActivity requestView) {
        super(requestView);
        view = requestView;
        model = new PointOrderApiImpl2();
    }

    /**
     * 订单确认收货
     *
     * @param formBodys
     */
    public void confirmReceipt(final long orderId, final String status, FormBodys formBodys) {
        // orderId and status are declared final because the anonymous success listener reads them
        // later. Neither value is sent to the server here, only formBodys is.
        mManager.http(model.confirmShopOrder(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                // The JsonObject reply is not read. The screen gets back the caller's own values,
                // so confirmReceipt(42, s, body) leads to showOrderStatus(42, s) once the call
                // succeeds.
                view.showOrderStatus(orderId, status);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                // Receipt failures keep the type string and go to showMessage, the same as payment
                // failures.
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onConfirmReceipt"));
    }

    /**
     * 订单支付
     *
     * @param formBodys
     */
    public void confirmPayment(FormBodys formBodys) {
        // A successful payment only shows the server's msg through showPaymentSucceeded. The JsonObject
        // data is ignored.
        mManager.http(model.submitShopPayment(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> responseBean) {
                view.showPaymentSucceeded(responseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onConfirmPayment"));
    }

    /**
     * 订单明细
     *
     */
    public void loadOrderDetails(Map<String,Object> queries) {
        // The queries map goes to fetchPointProductOrder as given, and the single
        // PointProductOrder from getData goes to showPointOrder.
        mManager.http(model.fetchPointProductOrder(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<PointProductOrder>() {
            @Override
            public void onLoadingResult(BaseResponseBean<PointProductOrder> responseBean) {
                view.showPointOrder(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                // Only the detail load reports failures through showErrorView. The two form
                // submissions use showMessage.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onOrderDetails"));
    }
}
