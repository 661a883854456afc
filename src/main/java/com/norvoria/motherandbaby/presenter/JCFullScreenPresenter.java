/*
 * Submits a lesson chapter exchange for the full-screen video activity by implementing
 * LessonSaveApi. submitLesson sends the form body through the LessonRemote2 model. Success and
 * both kinds of failure are all reported through the single view method showLessons with a result
 * code, so the view decides what to do from that code.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.LessonSaveApi;
import com.norvoria.motherandbaby.contract.LessonView3;
import com.norvoria.motherandbaby.contract.LessonApi3;
import com.norvoria.motherandbaby.api.impl.LessonRemote2;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.utils.video.JCFullScreenActivity;

import java.util.ArrayList;

public class JCFullScreenPresenter extends BasePresenter implements LessonSaveApi {

    private LessonView3 view;
    private LessonApi3 model;

    public JCFullScreenPresenter(JCFullScreenActivity lessonActivity) {
        super(lessonActivity);
        view = lessonActivity;
        model = new LessonRemote2();
    }

    @Override
    public void submitLesson(FormBodys bodys, final LessonChapter lessonChapter) {
        mManager.http(model.exchangeLessonChapters(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<ArrayList<LessonChapter>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ArrayList<LessonChapter>> responseBean) {
                // On success the response's rcode and the returned chapters are passed along with
                // the chapter the caller submitted.
                view.showLessons(responseBean.getRcode(), responseBean.getData(), lessonChapter);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                // Failures pass a null list, so showLessons must accept null data whenever the
                // code signals an error. The submitted chapter is still handed back so the view
                // knows which one failed.
                view.showLessons(ex.getCode(), null, lessonChapter);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showLessons(responseBean.getRcode(), null, lessonChapter);
            }
        }, "onJCFullScreen"));
    }

}
