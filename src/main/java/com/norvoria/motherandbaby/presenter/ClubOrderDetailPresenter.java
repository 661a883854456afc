/*
 * Drives the club order detail screen: cancelling, deleting and loading one order. Each action
 * calls ClubOrderRemote and passes the request to the inherited mManager with the lifecycle
 * provider and a ProgressObserver. Cancel and delete report the server message on success and send
 * failures to showMessage with the callback tag. A failed detail load goes to showErrorView
 * instead, without the tag, so action errors and load errors reach different view methods. Cancel
 * takes a FormBodys body, while delete and detail take a parameter map.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ClubOrderRemote;
import com.norvoria.motherandbaby.contract.ClubOrderDetailView;
import com.norvoria.motherandbaby.contract.ClubOrderListApi;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubOrderDetailActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * @describe 会所订单详情
 */
public class ClubOrderDetailPresenter extends BasePresenter {
    private ClubOrderDetailView view;
    private ClubOrderListApi model;

    /**
     * The activity is kept as the ClubOrderDetailView for the callbacks and is also given to the
     * super class. mManager, mContext and getLifecycleProvider, used below, are inherited and are
     * not set here.
     */
    public ClubOrderDetailPresenter(ClubOrderDetailActivity view) {
        super(view);
        this.view = view;
        this.model = new ClubOrderRemote();
    }

    /**
     * 取消订单
     */
    public void cancelOrder(FormBodys type) {
        // A successful cancel is reported through showPayResult with the response message. No
        // order data is read from the reply.
        mManager.http(model.cancelOrder(type), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showPayResult(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onClubCancelOrder"));
    }
    /**
     * 删除订单
     */
    public void deleteOrder(Map<String, Object> type) {
        // Delete success is handed to showCancelResult with the server message, so the view method
        // that handles a cancel result also handles deletion.
        mManager.http(model.deleteServiceOrder(type), getLifecycleProvider(), new ProgressObserver<String>(mContext,
                new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showCancelResult(result.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onClubDeleteOrder"));
    }

    public void loadOrderDetail(Map<String, Object> type) {
        // The ClubServiceOrder from getData() is passed straight to showOrderDetail, and this
        // presenter does not check it for null.
        mManager.http(model.fetchOrderDetail(type), getLifecycleProvider(), new ProgressObserver<ClubServiceOrder>(mContext,
                new OnLoadingProgressListener<ClubServiceOrder>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ClubServiceOrder> result) {
                        view.showOrderDetail(result.getData());
                    }
                }, new OnLoadingErrorListener() {
            // Both failure paths ignore the tag and pass only the display text to showErrorView.
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onClubOrderDetail"));
    }
}
