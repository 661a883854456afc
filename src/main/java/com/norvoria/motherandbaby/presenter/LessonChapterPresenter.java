/*
 * Fetches the chapter list of a lesson and passes it to the chapter view. loadLessonChapters sends
 * the form body through the LessonApi4 model and mManager.http, bound to the lifecycle provider.
 * Its ProgressObserver delivers an ArrayList of LessonChapter to showLessonChapters, or shows an
 * error message with its tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.LessonChapterApiImpl;
import com.norvoria.motherandbaby.contract.LessonApi4;
import com.norvoria.motherandbaby.contract.LessonView4;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonChapterActivity;

import java.util.ArrayList;

/**
 * 课程章节列表
 */
public class LessonChapterPresenter extends BasePresenter {

    /**
     * Set once from the constructor argument; the activity must implement LessonView4 for this
     * assignment to compile.
     */
    private LessonView4 view;
    private LessonApi4 model;

    public LessonChapterPresenter(LessonChapterActivity view) {
        super(view);
        this.view = view;
        this.model = new LessonChapterApiImpl();
    }

    /**
     * The body is posted as given, and the listener is typed to ArrayList of LessonChapter, which
     * matches the view method it feeds.
     */
    public void loadLessonChapters(FormBodys bodys) {
        mManager.http(model.getLessonChapters(bodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ArrayList<LessonChapter>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ArrayList<LessonChapter>> result) {
                        view.showLessonChapters(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Failures never reach showLessonChapters; both kinds of error end in
                    // showMessage, with text taken either from the exception or from the failed
                    // response.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onLessonChapter"));
    }
}
