/*
 * Loads the video list for XhXnVideoListActivity, which serves as the XhXnVideoView, using an
 * XhXnVideoApiImpl model. The query map from the caller goes to getXhXnVideos unchanged.
 * mManager.http runs it with a ProgressObserver whose success listener hands the parsed list to
 * showXhXnVideos.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnVideoListActivity;
import com.norvoria.motherandbaby.contract.XhXnVideoApi;
import com.norvoria.motherandbaby.contract.XhXnVideoView;
import com.norvoria.motherandbaby.api.impl.XhXnVideoApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XhXnVideoListPresenter extends BasePresenter {
    private XhXnVideoView view;
    private XhXnVideoApi model;

    public XhXnVideoListPresenter(XhXnVideoListActivity activity) {
        super(activity);
        this.view = activity;
        model = new XhXnVideoApiImpl();
    }

    /**
     * 加载视频列表
     *
     * @param map
     */
    public void loadXhXnVideoList(Map<String, Object> map) {
        mManager.http(model.getXhXnVideos(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnVideoBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnVideoBean>> bean) {
                        // The list is handed over as returned, with no null or empty check in the
                        // presenter.
                        view.showXhXnVideos(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // An ApiException's display message and a failed response bean's msg both go
                    // to showErrorView, and the requestCode each callback receives is ignored.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showErrorView(bean.getMsg());
                    }
                }, "onXhXnVideoList"));
    }
}
