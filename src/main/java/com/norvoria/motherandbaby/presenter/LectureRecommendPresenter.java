/*
 * Backs the lecture recommendation fragment with five requests: teachers, recommended lectures,
 * banners, a lecture list and a subscribe action. The fragment is both the view and, through
 * getActivity(), the context, and one LectureApiImpl model serves every call. Each request goes
 * through mManager with the lifecycle provider. A ProgressObserver routes success to one view
 * method, and failures to showErrorView for the four loads or to showMessage for subscribeLecture.
 * The pos argument on banners, lectures and subscribe is not part of any request; it is handed
 * back to the view with the result so the view can tell which call a result answers.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LectureApi4;
import com.norvoria.motherandbaby.contract.LectureView3;
import com.norvoria.motherandbaby.api.impl.LectureApiImpl;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.RecommendLecture;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureRecommendFragment;

import java.util.List;
import java.util.Map;

public class LectureRecommendPresenter extends BasePresenter {

    /**
     * Set to the fragment, which therefore implements LectureView3.
     */
    private LectureView3 view;
    private LectureApi4 model;

    public LectureRecommendPresenter(LectureRecommendFragment mContext) {
        // The context is the host activity, which is null if the fragment is not yet attached.
        super(mContext.getActivity());
        this.view = mContext;
        this.model = new LectureApiImpl();
    }

    public void loadLectureTeachers(Map<String, Object> params) {
        // Requests the teacher list with the given params and passes the data list to showTeachers
        // unchanged.
        mManager.http(model.getLectureTeachers(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LetureTeacher>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LetureTeacher>> result) {
                        view.showTeachers(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        // Load failures use showErrorView and drop the page string.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onLectureTeacher"));
    }

    public void loadRecommendLectures(Map<String, Object> params) {
        // Recommended lectures come back as RecommendLecture items and go to
        // showRecommendLectures.
        mManager.http(model.getRecommendLectures(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<RecommendLecture>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RecommendLecture>> result) {
                        view.showRecommendLectures(result.getData());
                    }
                }, new OnLoadingErrorListener<List<LectureBean>>() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onRecommendLecture"));
    }

    public void loadBanners(int pos, Map<String, Object> params) {
        // The listener captures pos, which Java allows because the parameter is effectively final.
        // The view receives pos, the response message and the banner list, in that order.
        mManager.http(model.getLectureBanners(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureBanner>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureBanner>> result) {
                        view.showBanners(pos, result.getMsg(), result.getData());
                    }
                }, new OnLoadingErrorListener<List<XmxbBanner>>() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onBannersList"));
    }

    public void loadLectures(int pos, Map<String, Object> params) {
        // Works like loadBanners: pos, the message and the LectureBean list reach showLectures
        // together, so several lists loaded through one presenter can be told apart by pos.
        mManager.http(model.getLectureList(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureBean>> result) {
                        view.showLectures(pos, result.getMsg(), result.getData());
                    }
                }, new OnLoadingErrorListener<List<LectureBean>>() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onLectureList"));
    }

    public void subscribeLecture(FormBodys body, int pos) {
        // Submits the form body. On success the view gets the response message and pos, and the
        // String data is not read.
        mManager.http(model.submitLecture(body), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showResultCode(result.getMsg(),pos);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        // Unlike the four loads, subscribe failures go to showMessage with the
                        // page string rather than to showErrorView.
                        view.showMessage(e.getDisplayMessage(),page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(),page);
                    }
                }, "lectureSubscribe"));
    }
}
