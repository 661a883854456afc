/*
 * Loads the vote part list for the activity that creates it. loadVotePartList sends the map
 * through getVoteParts on a VotePartListApi. The ProgressObserver routes the outcome to the
 * activity: the VotePartBean list to showVoteParts, or an error text to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.VotePartApi2;
import com.norvoria.motherandbaby.contract.VotePartView3;
import com.norvoria.motherandbaby.api.impl.VotePartListApi;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.activity.VotePartListActivity;

import java.util.List;
import java.util.Map;

/**
 * 功    能：参选列表
 */
public class VotePartPresenter extends BasePresenter {
    /**
     * A VotePartListApi behind the VotePartApi2 contract; the single request comes from it.
     */
    private VotePartApi2 votePartApi;
    /**
     * The activity as VotePartView3; it receives both the list and any error text.
     */
    private VotePartView3 votePartView;

    /**
     * The activity is the context and must implement VotePartView3.
     */
    public VotePartPresenter(VotePartListActivity activity) {
        super(activity);
        votePartView = activity;
        votePartApi = new VotePartListApi();
    }

    /**
     * The map goes through unchanged. Both failure handlers drop requestCode and pass only text:
     * the exception's display message, or the msg of the returned bean.
     */
    public void loadVotePartList(Map<String, Object> map) {
        mManager.http(votePartApi.getVoteParts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<VotePartBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<VotePartBean>> baseResponseBean) {
                        votePartView.showVoteParts(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        votePartView.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String requestCode) {
                        votePartView.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onVotePartList"));
    }
}
