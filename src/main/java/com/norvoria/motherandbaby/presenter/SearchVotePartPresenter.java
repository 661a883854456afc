/*
 * Searches vote entries and casts votes for SearchVotePartActivity through a VoteRemote model.
 * searchVoteParts sends the caller's map to getVoteParts and passes the List from getData() to
 * showVoteParts; it reports failure through showErrorView. submitPartVote sends a form to
 * submitVote and returns the msg, the caller's position and the VoteActionBean together in one
 * showVoteAction call; it reports failure through showMessage with the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.VoteRemote;
import com.norvoria.motherandbaby.contract.VoteApi2;
import com.norvoria.motherandbaby.contract.VoteView3;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.activity.SearchVotePartActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class SearchVotePartPresenter extends BasePresenter {
    private VoteView3 view;
    private VoteApi2 model;

    public SearchVotePartPresenter(SearchVotePartActivity view) {
        super(view);
        this.view = view;
        model = new VoteRemote();
    }

    /**
     * position is not part of the form. It is captured as final for the callback, so the view can
     * match the VoteActionBean to the list row that was voted on.
     */
    public void submitPartVote(FormBodys form, final int position){
        mManager.http(model.submitVote(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VoteActionBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VoteActionBean> response) {
                        view.showVoteAction(response.getMsg(), position, response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // A failed vote shows a message and showVoteAction is not called, so the row
                    // gets no new VoteActionBean.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onPartVote"));
    }

    public void searchVoteParts(Map<String, Object> map) {
        mManager.http(model.getVoteParts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<VotePartBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<VotePartBean>> response) {
                        view.showVoteParts(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // A failed search uses showErrorView, which takes only text, so the tag is
                    // dropped.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onSearchVotePart"));
    }
}
