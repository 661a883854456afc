/*
 * Loads gift-giving records for XhxnInviteGiftActivity, which is both the base context and the
 * XhxnGiftView2 that shows them, with requests built by a GiftRecordApiImpl. The single load
 * method forwards the query map to getGiftRecords through mManager.http. On success it hands the
 * List of XhxnGiftRecord to showGiftRecords.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.GiftRecordApiImpl;
import com.norvoria.motherandbaby.contract.XhxnGiftService;
import com.norvoria.motherandbaby.contract.XhxnGiftView2;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnInviteGiftActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @desc 邀请礼物
 */
public class XhxnGiftPresenter extends BasePresenter {
    private XhxnGiftView2 view;
    private XhxnGiftService model;

    public XhxnGiftPresenter(XhxnInviteGiftActivity ac) {
        super(ac);
        this.view = ac;
        model = new GiftRecordApiImpl();
    }

    /**
     * 赠送记录
     */
    public void loadXhxnInviteGift(Map<String, Object> map) {
        // Although this is a list load, both failure paths go to showMessage with the method label
        // instead of showErrorView.
        mManager.http(model.getGiftRecords(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhxnGiftRecord>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhxnGiftRecord>> data) {
                        view.showGiftRecords(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        // A thrown ApiException contributes its display message, and an error
                        // reply contributes its msg field.
                        view.showMessage(e.getDisplayMessage(), method);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showMessage(t.getMsg(), method);
                    }
                }, "onXhxnInviteGift"));
    }
}
