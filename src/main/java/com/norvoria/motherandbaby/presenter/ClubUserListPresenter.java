/*
 * Fetches the club member list using caller-built query parameters and hands the List<ClubMember>
 * to the ClubMemberView. There is one request method, one success path and two error paths, and
 * both error paths end in showErrorView. The activity passed in must implement ClubMemberView, and
 * each presenter creates its own API implementation.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.ClubMemberApiImpl;
import com.norvoria.motherandbaby.contract.ClubMemberApi;
import com.norvoria.motherandbaby.contract.ClubMemberView;
import com.norvoria.motherandbaby.entity.club.ClubMember;
import com.norvoria.motherandbaby.module.club.activity.ClubUserListActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ClubUserListPresenter extends BasePresenter {
    private ClubMemberView view;
    private ClubMemberApi model;
    public ClubUserListPresenter(ClubUserListActivity view) {
        super(view);
        this.view = view;
        model = new ClubMemberApiImpl();
    }

    /**
     *  加载俱乐部用户列表
     * @param params
     */
    public void loadClubUserList(Map<String, Object> params) {
        // params is forwarded unchanged to fetchClubMembers, so any keys the server needs must
        // already be in the map.
        mManager.http(model.fetchClubMembers(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<ClubMember>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<ClubMember>> data) {
                        // data.getData() is passed straight through with no null check, so an
                        // empty or missing payload reaches the view as it is.
                        view.showClubMembers(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        // A response reported as failed shows its own msg. Unlike the action
                        // presenters, no tag is passed.
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onClubUserList"));
    }
}
