/*
 * Connects ApplySaleActivity to the sale endpoints. Each public method hands an Observable from
 * SaleTelApiImpl to the inherited mManager.http, together with the lifecycle provider and a
 * ProgressObserver. The observer's listeners push results or error text back to the activity
 * through SaleTelView. The two requests share no state beyond the view and model, so they can be
 * made in any order, and each carries its own tag string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.integral.SaleTel;
import com.norvoria.motherandbaby.module.integral.activity.ApplySaleActivity;
import com.norvoria.motherandbaby.contract.SaleTelApi;
import com.norvoria.motherandbaby.contract.SaleTelView;
import com.norvoria.motherandbaby.api.impl.SaleTelApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class ApplySalePresenter extends BasePresenter {

    private SaleTelView view;
    private SaleTelApi model;

    public ApplySalePresenter(ApplySaleActivity activity) {
        super(activity);
        // The activity doubles as the view, so callbacks reach the same screen that built this
        // presenter.
        view = activity;
        model = new SaleTelApiImpl();
    }

    /**
     * 申请售后
     */
    public void applySale(Map<String, Object> map) {
        // The success path shows the String payload, not the msg. Both failure paths show only a
        // message: the exception's display text for a failed call, or the response msg for a
        // response the observer passes to onErrorResult.
        mManager.http(model.getLotteryAftermarket(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> data) {
                        view.showSaleTelMessage(data.getData());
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
                }, "onPrizeApplySale"));
    }

    /**
     * 查询售后信息
     */
    public void loadSaleTel(Map<String, Object> map) {
        // Same wiring as applySale, but the payload is a SaleTel object handed to showSaleTel, and
        // the tag is onProductApplySale.
        mManager.http(model.getSaleTel(map), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<SaleTel>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<SaleTel> data) {
                        view.showSaleTel(data.getData());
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
                }, "onProductApplySale"));
    }
}
