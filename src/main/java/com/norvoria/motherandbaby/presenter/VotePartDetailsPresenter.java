/*
 * Loads the current vote part and submits a vote for VotePartDetailsFragment, which is also the
 * VoteView2. Both methods go through the same VoteApi model via mManager.http under the lifecycle
 * provider, each with its own request tag. A loading failure shows the full error view. A vote
 * failure only shows a message with the tag, so the two failure kinds reach different view
 * methods.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.fragment.VotePartDetailsFragment;
import com.norvoria.motherandbaby.contract.VoteApi;
import com.norvoria.motherandbaby.contract.VoteView2;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 评测内容详情
 */
public class VotePartDetailsPresenter extends BasePresenter {


    private VoteView2 view;
    private VoteApi model;

    public VotePartDetailsPresenter(VotePartDetailsFragment activity) {
        // The context comes from the fragment's host activity; getActivity() returns null while
        // the fragment is detached.
        super(activity.getActivity());
        this.view = activity;
        // The full package name is needed because the imported VoteApi is the contract interface
        // with the same simple name.
        this.model = new com.norvoria.motherandbaby.api.impl.VoteApi();
    }
    /**
     * Fetches the current vote part and hands its VotePartBean to showVotePart.
     */
    public void loadCurrentVotePart(Map<String, Object> map) {
        mManager.http(model.getVotePart(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<VotePartBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<VotePartBean> result) {
                view.showVotePart(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onVotePartCurrent"));
    }

    /**
     * 提交投票
     *
     * @param map
     */
    public void submitPartVote(FormBodys map) {
        mManager.http(model.submitVoteAction(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<VoteActionBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<VoteActionBean> result) {
                // The message and the returned VoteActionBean go to the view together in one call.
                view.showVoteAction(result.getMsg(), result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Submission failures surface as a tagged message instead of the error view used
                // by loadCurrentVotePart.
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onPartVote"));
    }
}
