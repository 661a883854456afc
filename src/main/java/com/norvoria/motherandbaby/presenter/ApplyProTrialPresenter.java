/*
 * Loads the user's receiving addresses and submits a product trial application for the trial
 * screen. Each call builds one request from the AddressApiImpl2 model and hands it to the
 * inherited mManager.http, together with the lifecycle provider and a ProgressObserver that
 * carries a result listener, an error listener and a string tag. The activity passed to the
 * constructor is both the BasePresenter host and the ReceivingAddressView that gets every result,
 * so it has to implement that view. The two calls share only the view and model fields and can run
 * in any order.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.ReceivingAddressView;
import com.norvoria.motherandbaby.contract.AddressApi;
import com.norvoria.motherandbaby.api.impl.AddressApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.club.activity.ApplyProTrialActivity;

import java.util.List;

public class ApplyProTrialPresenter extends BasePresenter {
    private ReceivingAddressView view;
    private AddressApi model;
    public ApplyProTrialPresenter(ApplyProTrialActivity view) {
        super(view);
        this.view =view;
        // One AddressApiImpl2 per presenter supplies both request observables; the private field
        // is set only here.
        this.model =new AddressApiImpl2();
    }

    /**
     * 查询地址列表
     */
    public void loadAddressList() {
        // Only the list from getData() reaches the view; the message on the bean is dropped on
        // success.
        mManager.http(model.queryAddressList(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ReceivingAddress>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ReceivingAddress>> bean) {
                view.showAddressList(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                // Both error paths end in showMessage, with the exception's display text or the
                // server's msg first and the observer-supplied showMessage string second.
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }

        }, "fetAddressList"));

    }

    /**
     * 申请试用本产品
     */
    public void applyProTrial(FormBodys params) {
        mManager.http(model.submitProductTrialApply(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // Unlike the list call, this forwards getData(), the String payload, rather than
                // getMsg().
                view.showAddressMessage(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showMessage(e.getDisplayMessage(), showMessage);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showMessage(baseResponseBean.getMsg(), showMessage);
            }
        }, "onApplyProTrial"));
    }
}
