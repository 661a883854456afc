/*
 * Loads the remind hint list for the activity that owns it; this is the only request the presenter
 * makes. loadRemindHints passes the map to getPrepregnancyList on a HomePrepregnancyApi. The
 * ProgressObserver then sends the HomePrepregnancy list to showPrepregnancies or, on either
 * failure path, the error text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.PrepregnancyApi;
import com.norvoria.motherandbaby.contract.PrepregnancyView;
import com.norvoria.motherandbaby.api.impl.HomePrepregnancyApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.home.HomePrepregnancy;
import com.norvoria.motherandbaby.module.home.activity.RemindHintListActivity;

import java.util.List;
import java.util.Map;

public class RemindHintPresenter extends BasePresenter {
    private PrepregnancyApi remindApi;
    private PrepregnancyView remindView;

    /**
     * The activity must implement PrepregnancyView and is also the context given to the base
     * class.
     */
    public RemindHintPresenter(RemindHintListActivity activity) {
        super(activity);
        remindView = activity;
        remindApi = new HomePrepregnancyApi();
    }

    public void loadRemindHints(Map<String, Object> map) {
        mManager.http(remindApi.getPrepregnancyList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<HomePrepregnancy>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<HomePrepregnancy>> baseResponseBean) {
                        remindView.showPrepregnancies(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // requestCode is not used; only the display message, or the returned bean's
                    // msg in the next handler, reaches the view.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        remindView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        remindView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onRemindHintList"));
    }
}
