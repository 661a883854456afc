/*
 * Fetches a list of XhxnInfoBean entries for XhXnInfoListActivity, which acts as the XhxnInfoView.
 * loadXhXnInfoList passes the caller's map to XhxnListRepository.getXhxnInfos and runs it through
 * the inherited mManager with a ProgressObserver. On success the list goes to showXhxnInfos. An
 * exception or an error response ends in showErrorView as a message string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.XhxnInfoService;
import com.norvoria.motherandbaby.contract.XhxnInfoView;
import com.norvoria.motherandbaby.api.impl.XhxnListRepository;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoListActivity;

import java.util.List;
import java.util.Map;

public class XhXnInfoListPresenter extends BasePresenter {
    private XhxnInfoService model;
    private XhxnInfoView view;

    /**
     * The activity serves as the base-class context and, through the view assignment, must
     * implement XhxnInfoView.
     */
    public XhXnInfoListPresenter(XhXnInfoListActivity activity) {
        super(activity);
        view = activity;
        model = new XhxnListRepository();
    }

    /**
     * The map is forwarded unchanged as request parameters, so paging or filter keys must be set
     * by the caller.
     */
    public void loadXhXnInfoList(Map<String, Object> map){
        mManager.http(model.getXhxnInfos(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhxnInfoBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhxnInfoBean>> baseResponseBean) {
                // The list reaches the view as returned, with no check for empty or null data.
                view.showXhxnInfos(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // An error response shows its msg field, and the exception path above shows its
                // display message.
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onXhXnInfoList"));
    }
}
