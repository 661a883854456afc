/*
 * Supports the vote-entry screen with two requests: fetching a file token and submitting an entry.
 * loadFileToken captures the caller's list of image URLs and hands it back with the token, so the
 * view receives both together. attendVotePart sends form data and forwards the returned
 * VotePartBean. Both run through mManager.http with the lifecycle provider and a ProgressObserver,
 * and both send failures to showMessage with a tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.VotePartApi;
import com.norvoria.motherandbaby.contract.VotePartView;
import com.norvoria.motherandbaby.api.impl.VotePartApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.activity.VotePartAttendActivity;

import java.util.ArrayList;

public class VotePartAttendPresenter extends BasePresenter {
    /**
     * Set to the VotePartAttendActivity, which implements VotePartView.
     */
    private VotePartView view;
    private VotePartApi model;

    public VotePartAttendPresenter(VotePartAttendActivity mAttention) {
        super(mAttention);
        view = mAttention;
        this.model = new VotePartApiImpl();
    }


    /**
     * The token request takes no parameters; imageUrls is final so the success listener can return
     * the same list reference to the view.
     */
    public void loadFileToken(final ArrayList<String> imageUrls) {
        mManager.http(model.getFileToken(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> bean) {
                // The token string and the caller's list both go to showVoteResult; on failure the
                // list is not passed back.
                view.showVoteResult(bean.getData(), imageUrls);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String msgTag) {
                view.showMessage(e.getDisplayMessage(), msgTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                view.showMessage(baseRespose.getMsg(), msgTag);
            }
        }, "onFileToken"));
    }


    public void attendVotePart(FormBodys formBodys) {
        mManager.http(model.attendVotePart(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VotePartBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VotePartBean> bean) {
                        // The entry result goes to showVotePart without a null check.
                        view.showVotePart(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showMessage(e.getDisplayMessage(), msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(), msgTag);
                    }
                }, "onVotePartAttend"));

    }

}
