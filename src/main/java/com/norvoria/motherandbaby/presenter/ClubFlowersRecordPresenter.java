/*
 * Loads the flowers record list for the club activity, which is also the FlowersRecordView. The
 * query map goes to the flowers-record API through mManager.http, bound to the presenter's
 * lifecycle provider. A ProgressObserver then passes the returned list to showFlowersRecords, or
 * passes a failure text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.FlowersRecord;
import com.norvoria.motherandbaby.module.club.activity.ClubFlowersRecordActivity;
import com.norvoria.motherandbaby.contract.FlowersRecordApi;
import com.norvoria.motherandbaby.contract.FlowersRecordView;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 作妈圈鲜花记录
 */
public class ClubFlowersRecordPresenter extends BasePresenter {


    private FlowersRecordView view;
    private FlowersRecordApi model;

    public ClubFlowersRecordPresenter(ClubFlowersRecordActivity activity) {
        super(activity);
        this.view = activity;
        // The full package name is used because the imported FlowersRecordApi name refers to the
        // contract interface, not this implementation.
        this.model = new com.norvoria.motherandbaby.api.impl.FlowersRecordApi();
    }

    /**
     * 获取鲜花记录
     *
     * @param map
     */
    public void loadFlowersRecords(Map<String, Object> map) {
        mManager.http(model.fetchFlowersRecords(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<FlowersRecord>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<FlowersRecord>> result) {
                // No null or empty check happens here, so the view gets the data list exactly as
                // the response holds it.
                view.showFlowersRecords(result.getData());
            }
        }, new OnLoadingErrorListener() {
            // Both failure callbacks end in the full error view rather than a short message, and
            // neither uses the tag argument.
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onClubFlowersRecord"));
    }
}
