/*
 * Lists the user's point exchange orders and cancels or deletes one of them for
 * MyPointOrderFragment, which implements PointOrderView. Each method builds a request from
 * PointOrderRemote, runs it through the inherited mManager.http with a ProgressObserver, and
 * reports the result to the fragment. The two order actions carry the list position through to the
 * view so it can update that row.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.util.ToastUtils;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.PointOrderApi;
import com.norvoria.motherandbaby.contract.PointOrderView;
import com.norvoria.motherandbaby.api.impl.PointOrderRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.module.integral.fragment.MyPointOrderFragment;

import java.util.List;
import java.util.Map;

public class MyPointOrderPresenter extends BasePresenter {
    private PointOrderView view;
    private PointOrderApi model;

    public MyPointOrderPresenter(MyPointOrderFragment view) {
        // The fragment's activity is the BasePresenter context, so construct this presenter only
        // while the fragment is attached.
        super(view.getActivity());
        this.view = view;
        this.model = new PointOrderRemote();
    }

    /**
     * 我的积分兑换
     */
    public void loadMyOrders(Map<String, Object> map) {
        mManager.http(model.getPointOrders(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<PointProductOrder>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PointProductOrder>> bean) {
                // Only the list is forwarded; errors on this initial load go to showErrorView
                // instead of a message.
                view.showPointOrders(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onMyOrder"));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final int position, Map<String, Object> map) {
        // Cancelling is sent through model.deleteShopTrade with a query map, and success reports
        // the server msg with the row position through showOrderResult.
        mManager.http(model.deleteShopTrade(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> bean) {
                view.showOrderResult(position, bean.getMsg());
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
        }, "onCancelOrder"));
    }

    /**
     * 删除订单
     */
    public void deleteOrder(final int position, FormBodys params) {
        // Deleting is sent through model.updateShopTrade with form parameters and gets its own
        // view callback, showExchangeResult.
        mManager.http(model.updateShopTrade(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
            @Override
            public void onLoadingResult(BaseResponseBean<JsonObject> bean) {
                // The server msg is shown as a toast directly from the presenter, then the view
                // receives a fixed success text, so the user can see both messages.
                ToastUtils.showToast(bean.getMsg());
                view.showExchangeResult(position, "删除成功");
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
        }, "onDeleteOrder"));
    }
}
