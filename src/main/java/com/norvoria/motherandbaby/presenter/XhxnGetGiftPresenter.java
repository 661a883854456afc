/*
 * Backs the gift-claiming screen with three calls on an XhxnGiftRemote model: loading receiving
 * addresses, loading gifts for a query map, and submitting a claim form. Each call goes through
 * mManager.http with the lifecycle provider and a ProgressObserver on mContext. Only a gift-list
 * failure switches the view to its error state. Address and submit failures go to showMessage with
 * their tags, so for those the view gets a message rather than an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGift;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnGetGiftActivity;
import com.norvoria.motherandbaby.contract.XhXnGiftApi;
import com.norvoria.motherandbaby.contract.XhXnGiftView;
import com.norvoria.motherandbaby.api.impl.XhxnGiftRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XhxnGetGiftPresenter extends BasePresenter {
    private XhXnGiftView view;
    private XhXnGiftApi model;

    public XhxnGetGiftPresenter(XhxnGetGiftActivity activity) {
        super(activity);
        view = activity;
        model = new XhxnGiftRemote();
    }

    /** 地址管理列表 */
    public void loadAddresses() {
        // Takes no parameters. The address list from the response data goes to showAddresses, and
        // failures carry the tag "onAddressManager".
        mManager.http(model.queryAddresses(), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ReceivingAddress>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ReceivingAddress>> tBaseResponseBean) {
                view.showAddresses(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showMessage(tBaseResponseBean.getMsg(),tag);
            }

        }, "onAddressManager"));
    }

    /** 礼物列表 */
    public void loadGifts(Map<String, Object> map) {
        // The map is sent as-is to queryGifts. Failures drop the tag and go to showErrorView.
        mManager.http(model.queryGifts(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<XhxnGift>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhxnGift>> tBaseResponseBean) {
                view.showGifts(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showErrorView(tBaseResponseBean.getMsg());
            }
        }, "onXhxnGetGift"));
    }

    /** 提交领取礼物 */
    public void submitGift(FormBodys params) {
        // The String data of the response, not its msg, is passed to showGiftMessage. Failures are
        // tagged "onXhxnSubmitGift".
        mManager.http(model.submitGift(params), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> tBaseResponseBean) {
                view.showGiftMessage(tBaseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                view.showMessage(tBaseResponseBean.getMsg(),tag);
            }
        }, "onXhxnSubmitGift"));
    }
}
