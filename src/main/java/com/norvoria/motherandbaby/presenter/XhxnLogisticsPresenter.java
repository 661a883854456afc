/*
 * Fetches logistics information for XhxnLogisticsActivity, which also implements
 * XhXnLogisticsView. The two load methods differ only in which LogisticsApi call they make. Both
 * run through mManager.http under the lifecycle provider and share the same success and failure
 * handling. The XhxnLogistics result goes to showLogistics, and failures go to showMessage with
 * the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnLogistics;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnLogisticsActivity;
import com.norvoria.motherandbaby.api.impl.LogisticsApi;
import com.norvoria.motherandbaby.contract.XhXnLogisticsView;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 订单查询-物流信息
 */
public class XhxnLogisticsPresenter extends BasePresenter {


    private XhXnLogisticsView view;
    private LogisticsApi model;

    public XhxnLogisticsPresenter(XhxnLogisticsActivity activity) {
        super(activity);
        this.view = activity;
        // LogisticsApi here is the concrete class itself, used directly as the field type with no
        // contract interface.
        this.model = new LogisticsApi();
    }

    /**
     * Calls fetchLogisticsDetail; apart from that call, it is handled the same way as
     * loadLogistics.
     */
    public void loadLogisticsDetail(Map<String, Object> map) {
        mManager.http(model.fetchLogisticsDetail(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<XhxnLogistics>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhxnLogistics> result) {
                view.showLogistics(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Failures show a short tagged message rather than an error view.
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onXhxnLogistics"));
    }

    /**
     * Calls fetchLogistics. It shares the "onXhxnLogistics" tag and showLogistics with
     * loadLogisticsDetail, so the callback alone does not tell the view which of the two requests
     * answered.
     */
    public void loadLogistics(Map<String, Object> map) {
        mManager.http(model.fetchLogistics(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<XhxnLogistics>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhxnLogistics> result) {
                view.showLogistics(result.getData());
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
        }, "onXhxnLogistics"));
    }
}
