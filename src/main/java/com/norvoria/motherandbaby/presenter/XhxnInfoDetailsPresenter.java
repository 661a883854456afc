/*
 * Loads one xhxn detail record for XhXnInfoDetailsActivity and shows it or an error view.
 * loadInfoDetails sends params through an XhxnRepository2 call, which is wrapped in a
 * ProgressObserver tagged "onXhXnInfoDetails" and passed to mManager.http. The XhxnInfoBean data
 * goes to showXhxnInfo.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.XhxnRepository2;
import com.norvoria.motherandbaby.contract.XhxnApi;
import com.norvoria.motherandbaby.contract.XhxnView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 说明: xhxn
 */
public class XhxnInfoDetailsPresenter extends BasePresenter {

    private XhxnView view;
    private XhxnApi model;

    /**
     * The activity is both the base context and the XhxnView.
     */
    public XhxnInfoDetailsPresenter(XhXnInfoDetailsActivity activity) {
        super(activity);
        this.view = activity;
        model = new XhxnRepository2();
    }

    //详情信息
    public void loadInfoDetails(Map<String, Object> params) {
        // params is passed unchanged to getXhxnInfo, and on success only the data reaches the
        // view, not the message.
        mManager.http(model.getXhxnInfo(params), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<XhxnInfoBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<XhxnInfoBean> responseBean) {
                        view.showXhxnInfo(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String action) {
                        // Both failure kinds end in showErrorView with their message; the action
                        // tag is not used.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String action) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }
                , "onXhXnInfoDetails"));
    }
}
