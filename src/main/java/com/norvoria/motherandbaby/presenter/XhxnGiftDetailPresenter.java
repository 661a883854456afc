/*
 * Loads the details of one gift record for XhxnGiftDetailActivity, which implements XhxnGiftView.
 * The request comes from GiftApiImpl and runs through the inherited mManager.http with a
 * ProgressObserver. A success passes the single XhxnGiftRecord to showGiftRecord, and a failure
 * replaces the screen through showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.XhxnGiftView;
import com.norvoria.motherandbaby.contract.XhxnGiftApi;
import com.norvoria.motherandbaby.api.impl.GiftApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnGiftDetailActivity;

import java.util.Map;

public class XhxnGiftDetailPresenter extends BasePresenter {
    private XhxnGiftView view;
    private XhxnGiftApi model;

    public XhxnGiftDetailPresenter(XhxnGiftDetailActivity view) {
        super(view);
        this.view = view;
        this.model = new GiftApiImpl();
    }

    /**
     * 我的赠送详情
     */
    public void loadGiftDetail(Map<String, Object> map) {
        // The query map selects the record; the response holds one XhxnGiftRecord, not a list.
        mManager.http(model.getGiftRecord(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<XhxnGiftRecord>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhxnGiftRecord> bean) {
                view.showGiftRecord(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String showMessage) {
                // Both failure kinds reduce to one message for showErrorView, and the observer's
                // showMessage string is not used.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String showMessage) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onXhxnGiftDetail"));
    }
}
