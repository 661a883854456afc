/*
 * Loads ClubBean items for ColectionClubFragment, which also serves as the ClubListView. The query
 * map goes to ClubRepository.getClubs, and the inherited mManager runs the call with a
 * ProgressObserver. On success the view gets the list together with the count carried in the same
 * response. Either failure path ends in showErrorView with a text message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ClubListApi;
import com.norvoria.motherandbaby.contract.ClubListView;
import com.norvoria.motherandbaby.api.impl.ClubRepository;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.module.club.fragment.ColectionClubFragment;

import java.util.List;
import java.util.Map;

public class CollectionClubPresenter extends BasePresenter {
    private ClubListApi model;
    private ClubListView view;

    public CollectionClubPresenter(ColectionClubFragment activity) {
        // The base class receives the fragment's host activity. In Android getActivity is null
        // before attachment, so the presenter should be built once the fragment is attached.
        super(activity.getActivity());
        view = activity;
        model = new ClubRepository();
    }

    public void loadClubs(Map<String,Object> map){
        mManager.http(model.getClubs(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ClubBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ClubBean>> baseResponseBean) {
                // The count is read from the response bean itself, not computed from the list, so
                // the view gets two separately supplied values.
                view.showClubs(baseResponseBean.getData(),baseResponseBean.getCount());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // An error response shows its msg field, and a thrown ApiException above shows its
                // display message.
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onColectionClub"));
    }


}
