/*
 * Wires DeliveryRemindActivity to the delivery reminder endpoints: fetchDeliveryRemind loads the
 * current reminder and sendReminder saves one. Each passes a request from DeliveryRemindApiImpl to
 * the inherited mManager.http with the lifecycle provider and a ProgressObserver. Listener
 * callbacks report results through DeliveryRemindView, and both failure paths show a message with
 * the tag they receive.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryRemind;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryRemindActivity;
import com.norvoria.motherandbaby.contract.DeliveryRemindApi;
import com.norvoria.motherandbaby.contract.DeliveryRemindView;
import com.norvoria.motherandbaby.api.impl.DeliveryRemindApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class DeliveryRemindPresenter extends BasePresenter {
    private DeliveryRemindView view;
    private DeliveryRemindApi model;

    public DeliveryRemindPresenter(DeliveryRemindActivity deliveryRemindActivity) {
        super(deliveryRemindActivity);
        // The activity must implement DeliveryRemindView for this assignment to compile, and it
        // receives every callback.
        this.view = deliveryRemindActivity;
        this.model = new DeliveryRemindApiImpl();
    }


    /**
     * 查询提醒信息
     */
    public void fetchDeliveryRemind(Map<String, Object> map) {
        // Loading passes the query map through and shows the DeliveryRemind payload; the tag
        // onDeliveryRemind labels this request for the observer.
        mManager.http(model.getDeliveryRemind(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<DeliveryRemind>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<DeliveryRemind> data) {
                        view.showDeliveryRemind(data.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(), tag);
            }
        }, "onDeliveryRemind"));

    }

    /**
     * 设置提醒
     */
    public void sendReminder(FormBodys formBody) {
        // Saving sends a form body, and on success only the response msg reaches the view, through
        // showError. The String data is not used, so a caller that needs the saved reminder has to
        // call fetchDeliveryRemind again.
        mManager.http(model.saveDeliveryRemind(formBody), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showError(data.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(), tag);
            }
        }, "onReminder"));
    }
}
