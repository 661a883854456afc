/*
 * Loads one LectureRankList for LectureRankFragment, which acts as the LectureRankView while its
 * host activity becomes the base presenter's context. getRankList passes the query map to
 * LectureRankRepository.getLectureRank. It then runs that request through mManager.http with the
 * lifecycle provider and a ProgressObserver tagged onRankListData.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureRankView;
import com.norvoria.motherandbaby.contract.LectureRankApi;
import com.norvoria.motherandbaby.api.impl.LectureRankRepository;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureRankFragment;

import java.util.Map;

public class LectureRankPresenter extends BasePresenter {

    private LectureRankApi model;

    private LectureRankView view;


    public LectureRankPresenter(LectureRankFragment activity) {
        // getActivity() returns null for a fragment that is not attached, so this presenter needs
        // to be created after attachment.
        super(activity.getActivity());
        this.view = activity;
        this.model = new LectureRankRepository();
    }


    /**
     * The whole LectureRankList in data goes to showLectureRank as one object. Both failure paths
     * reduce to a single showErrorView message.
     */
    public void getRankList(Map<String, Object> map) {
        mManager.http(model.getLectureRank(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<LectureRankList>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LectureRankList> result) {
                view.showLectureRank(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showErrorView(apiException.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onRankListData"));
    }
}
