/*
 * Drives a vote activity's detail screen through three requests built by a VoteApiImpl: submitting
 * a vote, loading the activity details and loading its list of parts. VoteActionDetailsActivity
 * supplies both the base context and the VoteView. Every call hands its request to mManager.http
 * with a ProgressObserver that pairs a success listener with an error listener. Only the details
 * load reports failures through showErrorView; vote submission and the part list send the failure
 * text and method label to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.VoteApiImpl;
import com.norvoria.motherandbaby.contract.VoteService;
import com.norvoria.motherandbaby.contract.VoteView;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.activity.VoteActionDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @desc 投票活动
 */
public class VoteActionPresenter extends BasePresenter {
    private VoteView view;
    private VoteService model;

    public VoteActionPresenter(VoteActionDetailsActivity ac) {
        super(ac);
        this.view = ac;
        model = new VoteApiImpl();
    }

    /**
     * 提交投票
     */
    public void submitPartVote(FormBodys body, final int position) {
        // A successful vote returns a VoteActionBean. It reaches showVoteResult together with the
        // reply message and the caller's position, which the listener captures and which is not
        // passed to submitVote.
        mManager.http(model.submitVote(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VoteActionBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VoteActionBean> data) {
                        view.showVoteResult(data.getMsg(), position, data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        view.showMessage(e.getDisplayMessage(), method);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showMessage(t.getMsg(), method);
                    }
                }, "onPartVote"));
    }

    /**
     * 投票详情
     */
    public void loadVoteActionDetails(Map<String, Object> map) {
        // A successful details load passes only the VoteActionBean payload; the reply message is
        // not used.
        mManager.http(model.getVoteAction(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VoteActionBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VoteActionBean> data) {
                        view.showVoteAction(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        // A failed details load calls showErrorView with the text alone, the only
                        // method in this class to do so.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showErrorView(t.getMsg());
                    }
                }, "onVoteActionDetails"));
    }

    /**
     * 投票活动下系列内容
     */
    public void loadVotePartList(Map<String, Object> map) {
        // Parts arrive as a List of VotePartBean that goes straight to showVoteParts; the query
        // map is forwarded unchanged.
        mManager.http(model.getVoteParts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<VotePartBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<VotePartBean>> data) {
                        view.showVoteParts(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String method) {
                        // Part list failures go to showMessage with the label rather than to
                        // showErrorView, so they are reported the same way as a failed vote.
                        view.showMessage(e.getDisplayMessage(), method);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean t, String method) {
                        view.showMessage(t.getMsg(), method);
                    }
                }, "onVotePartList"));
    }
}
