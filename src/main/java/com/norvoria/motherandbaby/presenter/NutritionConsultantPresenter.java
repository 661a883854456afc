/*
 * Serves NutritionConsultantFragment with three requests on one LectureRemote model: applying for
 * a lecture, loading lecture teachers and loading nutritionists. Each method hands a model call to
 * mManager.http with a ProgressObserver built on the inherited mContext. The apply call returns
 * the server msg plus the caller's position to showTeacherResult and reports failure with
 * showMessage. The two list loads pass the List from getData() to the view and report failure
 * through showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LectureRemote;
import com.norvoria.motherandbaby.contract.LectureApi5;
import com.norvoria.motherandbaby.contract.LectureView4;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.NutritionConsultantFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class NutritionConsultantPresenter extends BasePresenter {

    private LectureView4 view;
    private LectureApi5 model;

    /**
     * The base class is given the fragment's host activity from getActivity(), which Android
     * returns as null while the fragment is not attached, so create this presenter only after
     * attachment. The fragment itself is kept as the view.
     */
    public NutritionConsultantPresenter(NutritionConsultantFragment view) {
        super(view.getActivity());
        this.view = view;
        model = new LectureRemote();
    }

    /**
     * position is not sent. It is captured as final so the later success callback can return it
     * with the msg, and the view can tell which row the result belongs to.
     */
    public void subscribeLecture(FormBodys form, final int position){
        mManager.http(model.applyForLecture(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showTeacherResult(response.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "lectureSubscribe"));
    }

    /**
     * map is sent unchanged to getRecommendedTeachers, and the List from getData() goes straight
     * to showLectureTeachers without a null or empty check.
     */
    public void getLectureTeachers(Map<String, Object> map){
        mManager.http(model.getRecommendedTeachers(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LetureTeacher>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LetureTeacher>> response) {
                        view.showLectureTeachers(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // A failed list load uses showErrorView, which takes text only, so the tag is
                    // dropped.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onLectureTeacher"));
    }

    /**
     * Fetches through model.getNutritionists and hands the list to showRecommendedTeachers. The
     * pairing is crossed compared with getLectureTeachers above, so keep both in step when
     * renaming.
     */
    public void getNutritionConsultants(Map<String, Object> map) {
        mManager.http(model.getNutritionists(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LetureTeacher>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LetureTeacher>> response) {
                        view.showRecommendedTeachers(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onNutritionConsultant"));
    }
}
