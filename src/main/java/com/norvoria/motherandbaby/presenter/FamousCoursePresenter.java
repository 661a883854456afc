/*
 * Loads a list of lectures for course fragments and shows it through LectureListView2. Two
 * constructors accept either a FamousCourseFragment or a CommonCourseFragment. Each takes the
 * fragment's host activity as context and the fragment itself as view, so both fragment types
 * share loadFamousCourses and the same kind of LectureListApiImpl model.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureApi3;
import com.norvoria.motherandbaby.contract.LectureListView2;
import com.norvoria.motherandbaby.api.impl.LectureListApiImpl;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.CommonCourseFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.FamousCourseFragment;

import java.util.List;
import java.util.Map;

public class FamousCoursePresenter extends BasePresenter {
    private LectureListView2 view;
    private LectureApi3 model;

    public FamousCoursePresenter(FamousCourseFragment mContext) {
        // getActivity() is null until the fragment is attached, so the context is whatever host
        // activity the fragment has at the moment of construction.
        super(mContext.getActivity());
        this.view = mContext;
        this.model = new LectureListApiImpl();
    }

    public void loadFamousCourses(Map<String, Object> params) {
        // The params map alone decides which lectures come back. The result list goes to
        // showLectureList, and both failure callbacks go to showErrorView.
        mManager.http(model.getLectures(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureBean>> result) {
                        view.showLectureList(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onFamousCourse"));
    }

    /**
     * Uses the same setup as the other constructor; CommonCourseFragment must also implement
     * LectureListView2 for this assignment to compile.
     */
    public FamousCoursePresenter(CommonCourseFragment mContext) {
        super(mContext.getActivity());
        this.view = mContext;
        this.model = new LectureListApiImpl();
    }

}
