/*
 * Handles the two calls of the point-order payment screen: loading an order summary and submitting
 * the payment form. The activity acts as context and PointOrderView2, and one PointOrderApiImpl
 * serves both calls. Each call goes through mManager with the lifecycle provider. Success goes to
 * a dedicated view method, while every failure callback in both methods goes to showMessage
 * together with the page string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PointOrderApi2;
import com.norvoria.motherandbaby.contract.PointOrderView2;
import com.norvoria.motherandbaby.api.impl.PointOrderApiImpl;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.module.integral.activity.ConfirmPaymentActivity;

import java.util.Map;

public class ConfirmPaymentPresenter extends BasePresenter{

    /**
     * Holds the activity from the constructor, so ConfirmPaymentActivity must implement
     * PointOrderView2.
     */
    private PointOrderView2 view;
    private PointOrderApi2 model;

    public ConfirmPaymentPresenter(ConfirmPaymentActivity mContext) {
        super(mContext);
        this.view = mContext;
        this.model = new PointOrderApiImpl();
    }

    public void confirmPayment(FormBodys body) {
        // The form body is submitted as is. On success only the response message is shown, and the
        // JsonObject data is not read.
        mManager.http(model.submitPointForm(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> result) {
                        view.showPointOrderMessage(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        // Failures pass the page string along with the text to showMessage, not
                        // the showErrorView call used by several other presenters.
                        view.showMessage(e.getDisplayMessage(),page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(),page);
                    }
                }, "onConfirmPayment"));
    }

    public void loadOrderInfo(Map<String, Object> params) {
        // Loads the order to confirm from the given params and hands the PointProductOrder from
        // getData() to showPointOrder.
        mManager.http(model.fetchPointOrder(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PointProductOrder>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PointProductOrder> result) {
                                    view.showPointOrder(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showMessage(e.getDisplayMessage(),page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(),page);
                    }
                }, "onOrderInfo"));
    }

}
