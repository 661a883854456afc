/*
 * Drives the signup result screen of a vote event with two requests on one VoteApiImpl2 model.
 * votePart posts a form through submitVote, and loadVoteUserInfo reads participant data through
 * queryVoteParts. Each request runs through the inherited mManager under the screen's lifecycle
 * provider, wrapped in a ProgressObserver. Their failures differ: the vote submission uses
 * showMessage with the type string, and the user-info load uses showErrorView with text only.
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
import com.norvoria.motherandbaby.module.club.activity.PartAttendSuccessActivity;
import com.norvoria.motherandbaby.contract.VoteApi3;
import com.norvoria.motherandbaby.contract.VoteView4;
import com.norvoria.motherandbaby.api.impl.VoteApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * 投票事件=》报名参赛
 */
public class PartAttendSuccessPresenter extends BasePresenter {
    /**
     * The activity passed in is stored here as a VoteView4, so PartAttendSuccessActivity must
     * implement that interface.
     */
    private VoteView4 view;
    private VoteApi3 model;

    public PartAttendSuccessPresenter(PartAttendSuccessActivity requestView) {
        super(requestView);
        view = requestView;
        model = new VoteApiImpl2();
    }

    /**
     * 报名投票
     *
     * @param formBodys
     */
    public void votePart(FormBodys formBodys) {
        mManager.http(model.submitVote(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<VoteActionBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<VoteActionBean> responseBean) {
                // On success the server msg and the VoteActionBean from getData are passed
                // together, so the screen gets text and data from one reply.
                view.showVoteAction(responseBean.getMsg(), responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String type) {
                // Both failure paths of the vote submission pass a message plus the type string to
                // showMessage.
                view.showMessage(e.getDisplayMessage(), type);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showMessage(responseBean.getMsg(), type);
            }
        }, "onPartVote"));
    }

    /**
     * 查询投票用户信息
     *
     * @param queries
     */
    public void loadVoteUserInfo(Map<String, Object> queries) {
        // The queries map goes to queryVoteParts as given, and the one VotePartBean from getData
        // goes to showVotePart.
        mManager.http(model.queryVoteParts(queries), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<VotePartBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<VotePartBean> responseBean) {
                view.showVotePart(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            // Failures of the user-info load go to showErrorView without the type, unlike
            // votePart's failures, which go to showMessage.
            @Override
            public void onError(ApiException e, String type) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String type) {
                view.showErrorView(responseBean.getMsg());
            }
        }, "onPartVoteUserInfo"));
    }
}
