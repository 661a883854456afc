/*
 * Loads a list of VoteActionBean entries for LinkActionFragment through the vote action API and
 * reuses the ClubVoteView contract to display them. Failures of either kind end in the full error
 * view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.module.club.fragment.LinkActionFragment;
import com.norvoria.motherandbaby.contract.ClubVoteView;
import com.norvoria.motherandbaby.contract.VoteActionApi;
import com.norvoria.motherandbaby.api.impl.VoteActionApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * Holds no state besides its view and model, so each loadLinkActions call starts a fresh
 * lifecycle-bound request and nothing is cached between calls.
 */
public class LinkActionPresenter extends BasePresenter {


    private ClubVoteView view;
    private VoteActionApi model;

    public LinkActionPresenter(LinkActionFragment activity) {
        // The context comes from the fragment's host activity, via getActivity(), which is null
        // before attachment.
        super(activity.getActivity());
        this.view = activity;
        this.model = new VoteActionApiImpl();
    }
    /**
     * 获取接龙数据
     *
     * @param map
     */
    public void loadLinkActions(Map<String, Object> map) {
        mManager.http(model.fetchVoteActions(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<VoteActionBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<VoteActionBean>> result) {
                // The data list reaches showVoteActions as returned; the message is ignored.
                view.showVoteActions(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure paths show the full error view, and the tag is not used.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onLinkAction"));
    }
}
