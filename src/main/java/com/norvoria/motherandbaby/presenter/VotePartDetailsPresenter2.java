/*
 * Fetches the list of vote participants for VotePartDetailsActivity, which acts as the
 * VoteListView. The caller's form goes to the VotePartApi model, and the returned VotePartBean
 * list goes to showVoteList. Both kinds of failure go to showErrorView with only their message
 * text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.VotePartApi;
import com.norvoria.motherandbaby.contract.VoteListView;
import com.norvoria.motherandbaby.contract.VotePartListApi;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.activity.VotePartDetailsActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class VotePartDetailsPresenter2 extends BasePresenter {
    private VoteListView view;

    /**
     * Typed as the VotePartListApi contract, with VotePartApi assigned as the implementation in
     * the constructor.
     */
    private VotePartListApi model;

    public VotePartDetailsPresenter2(VotePartDetailsActivity context) {
        super(context);
        view = context;
        model = new VotePartApi();
    }

    /**
     * 请求投票参与列表
     */
    public void getVotePartList(Map<String, Object> form){
        // The form map goes to fetchVotePartList as given. The tag "onVotePartList" stays inside
        // the observer, because showErrorView takes no tag.
        mManager.http(model.fetchVotePartList(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<VotePartBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<VotePartBean>> bean) {
                view.showVoteList(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        },"onVotePartList"));
    }
}
