/*
 * Loads one XhxnCDBean for XhxnAudioListActivity through an XhxnCdRemote model and hands it to
 * showXhxnCd. The request goes through mManager.http with a ProgressObserver. On either failure
 * path the message goes to showErrorView, and the tag is ignored.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.XhxnCdView;
import com.norvoria.motherandbaby.contract.XhxnCdApi;
import com.norvoria.motherandbaby.api.impl.XhxnCdRemote;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnAudioListActivity;

import java.util.Map;

public class XhxnAudioListPresenter extends BasePresenter {
    /**
     * The activity passed to the constructor, acting as the XhxnCdView.
     */
    private XhxnCdView view;
    /**
     * The XhxnCdRemote built in the constructor.
     */
    private XhxnCdApi model;

    public XhxnAudioListPresenter(XhxnAudioListActivity activity) {
        super(activity);
        this.view = activity;
        model = new XhxnCdRemote();
    }

    /**
     * 加载音频列表
     *
     * @param paramsMap 音频列表参数
     */
    public void loadXhxnAudioList(Map<String, Object> paramsMap) {
        // The response is typed as a single XhxnCDBean rather than a list, and it reaches the view
        // as getData() returns it, with no null check.
        mManager.http(model.fetchXhxnCd(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<XhxnCDBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<XhxnCDBean> baseResponseBean) {
                        view.showXhxnCd(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onXhxnAudioList"));
    }
}
