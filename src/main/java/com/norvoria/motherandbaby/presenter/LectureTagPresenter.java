/*
 * Loads lectures for the tag screen. The caller's parameter map goes to searchLectures on
 * LectureSearchApiImpl, and the inherited mManager runs the request with a ProgressObserver. The
 * SearchLecture list from the response reaches showLectures on the activity. Both error paths end
 * in showErrorView with one text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureTagActivity;
import com.norvoria.motherandbaby.contract.LectureSearchApi2;
import com.norvoria.motherandbaby.contract.LectureSearchView2;
import com.norvoria.motherandbaby.api.impl.LectureSearchApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 讲座标签 presenter
 */
public class LectureTagPresenter extends BasePresenter {

    private LectureSearchView2 view;
    private LectureSearchApi2 model;

    /**
     * Uses the activity both as the base class's host and as the LectureSearchView2 that receives
     * the list or the error text.
     */
    public LectureTagPresenter(LectureTagActivity activity) {
        super(activity);
        this.view = activity;
        model = new LectureSearchApiImpl();
    }

    public void loadLectures(Map<String, Object> maps) {
        // The map is sent untouched, and the result list goes to the view without a null or empty
        // check, so an empty result is for the view to handle.
        mManager.http(model.searchLectures(maps), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<SearchLecture>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<SearchLecture>> responseBean) {
                        view.showLectures(responseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        // The observer's message argument is dropped here and in onErrorResult;
                        // only one text reaches the error view.
                        view.showErrorView(ex.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showErrorView(responseBean.getMsg());
                    }
                }, "onLectureTag"));
    }
}
