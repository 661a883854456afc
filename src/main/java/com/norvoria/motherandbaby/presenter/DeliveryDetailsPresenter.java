/*
 * Drives the delivery screen with three independent requests that share one view and one
 * DeliveryRemote model: loading delivery details from a parameter map, fetching a token string,
 * and posting the delivery form. Each request goes through mManager.http with the lifecycle
 * provider and a ProgressObserver on mContext. A details failure puts the view into its error
 * state. Failures of the token and form calls go to showMessage with a tag instead.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryDetailsActivity;
import com.norvoria.motherandbaby.contract.DeliveryApi;
import com.norvoria.motherandbaby.contract.DeliveryView;
import com.norvoria.motherandbaby.api.impl.DeliveryRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class DeliveryDetailsPresenter extends BasePresenter {
    private DeliveryView view;
    private DeliveryApi model;

    public DeliveryDetailsPresenter(DeliveryDetailsActivity activity) {
        super(activity);
        view = activity;
        model = new DeliveryRemote();
    }

    public void loadDeliveryDetails(Map<String, Object> params) {
        // The DeliveryBean from the response's data field is passed to showDelivery unchanged, so
        // a null data field reaches the view as null.
        mManager.http(model.fetchDelivery(params), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<DeliveryBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<DeliveryBean> tBaseResponseBean) {
                view.showDelivery(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Only the message reaches showErrorView; the tag is dropped for this call.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showErrorView(tBaseResponseBean.getMsg());
            }
        }, "onDeliveryDetails"));
    }

    /**
     * Sends no parameters. The String data from getQiniuToken goes to showDeliveryStatus.
     */
    public void uploadDelivery() {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> tBaseResponseBean) {
                view.showDeliveryStatus(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showMessage(tBaseResponseBean.getMsg(), tag);
            }
        }, "onUploadDelivery"));
    }


    public void submitDeliveryForm(FormBodys formBodys) {
        // On success the view gets the response's msg text, not its data, as the argument of
        // showTrackingNumber. Errors are tagged "onUploadDelivery", the same tag as
        // uploadDelivery, so a view that branches on the tag handles both calls alike.
        mManager.http(model.postDelivery(formBodys), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> tBaseResponseBean) {
                view.showTrackingNumber(tBaseResponseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showMessage(tBaseResponseBean.getMsg(), tag);
            }
        }, "onUploadDelivery"));

    }
}
