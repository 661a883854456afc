/*
 * Loads a list of XhxnCDBean for XhxnCDListActivity. The query map goes to XhxnListRemote, and the
 * request is handed to mManager.http with the presenter's lifecycle provider. The list goes to
 * showXhxnCdList. Both failure callbacks call showErrorView with one message and drop desc.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.XhxnListRemote;
import com.norvoria.motherandbaby.contract.XhxnCdListApi;
import com.norvoria.motherandbaby.contract.XhxnCdView2;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnCDListActivity;

import java.util.List;
import java.util.Map;

public class XhxnCdListPresenter extends BasePresenter {
    private XhxnCdView2 view;
    private XhxnCdListApi model;

    /**
     * The activity is stored as XhxnCdView2, which it must implement. The model is built once and
     * never replaced.
     */
    public XhxnCdListPresenter(XhxnCDListActivity view) {
        super(view);
        this.view = view;
        model = new XhxnListRemote();
    }

    public void loadXhxnCdList(Map<String, Object> map) {
        mManager.http(model.fetchXhxnCdList(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhxnCDBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhxnCDBean>> baseResponseBean) {
                // The list is forwarded whole, with no null check here.
                view.showXhxnCdList(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                // For an error reply, only the server msg reaches the view.
                view.showErrorView(baseResponseBean.getMsg());
            }
        }, "onXhxnCDList"));
    }
}
