/*
 * Loads the product trial application records for ProTrialApplyActivity, which also implements
 * VotePartView2. loadVoteParts sends the query map to getProductTrialRecords through mManager.http
 * under the lifecycle provider. On success the ProgressObserver passes both the record list and
 * the response count to the view. Failures show the full error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.activity.ProTrialApplyActivity;
import com.norvoria.motherandbaby.contract.VoteListApi;
import com.norvoria.motherandbaby.contract.VotePartView2;
import com.norvoria.motherandbaby.api.impl.VotePartListApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 作妈圈产品试用申请
 */
public class ProTrialApplyPresenter extends BasePresenter {

    private VotePartView2 view;
    private VoteListApi model;

    public ProTrialApplyPresenter(ProTrialApplyActivity activity) {
        super(activity);
        this.view = activity;
        // VotePartListApiImpl is created once and reused for every load made by this presenter.
        this.model = new VotePartListApiImpl();
    }

    /**
     * 获取试用申请列表
     *
     * @param map
     */
    public void loadVoteParts(Map<String, Object> map) {
        mManager.http(model.getProductTrialRecords(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<VotePartBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<VotePartBean>> result) {
                // Besides the list, this passes the count carried by the same response, so the
                // view gets both values from one reply.
                view.showVoteParts(result.getData(), result.getCount());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Network or parse failures show the exception's display message, and the tag is
                // dropped.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onProTrialApply"));
    }
}
