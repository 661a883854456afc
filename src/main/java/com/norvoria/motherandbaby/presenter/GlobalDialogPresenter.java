/*
 * Serves a lesson dialog screen with four requests made through a LessonQuizApiImpl: buying a
 * lecture, loading a lesson's chapters, fetching a question and posting an answer. Each call goes
 * to mManager.http with the lifecycle provider and a ProgressObserver that holds a success
 * listener and an error listener. Values the caller supplies, such as position, music and answer,
 * are captured by the listeners and handed back unchanged to the LessonDetailView with the result.
 * Error handling differs by method: chapter loading reports every outcome through one view method,
 * while the other methods mostly use showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.LessonDetailApi;
import com.norvoria.motherandbaby.contract.LessonDetailView;
import com.norvoria.motherandbaby.api.impl.LessonQuizApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.GlobalDialogActivity;

import java.util.ArrayList;
import java.util.Map;

public class GlobalDialogPresenter extends BasePresenter {

    /**
     * This is the GlobalDialogActivity seen through LessonDetailView, and it receives every
     * callback.
     */
    private LessonDetailView view;
    private LessonDetailApi model;

    public GlobalDialogPresenter(GlobalDialogActivity lessonDetailActivity) {
        super(lessonDetailActivity);
        this.view = lessonDetailActivity;
        this.model = new LessonQuizApiImpl();
    }


    /**
     * 购买讲次
     */
    public void loadLecture(FormBodys formBody, final int position) {
        // The request sent is buyLecture, and the returned LectureBean goes to showLecture with
        // the caller's position.
        mManager.http(model.buyLecture(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LectureBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LectureBean> bean) {
                        view.showLecture(bean.getData(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showMessage(e.getDisplayMessage(), msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(), msgTag);
                    }
                }, "onBuylectrue"));
    }


    /**
     * 课程讲次 列表
     */
    public void loadLessonChapters(FormBodys formBody, final Music music, final int position, final int answer) {
        // Every outcome goes to showLessonChapters, with music, position and answer passed through
        // unchanged. The view is therefore the one place that handles both success and failure.
        mManager.http(model.getLessonChapters(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ArrayList<LessonChapter>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ArrayList<LessonChapter>> bean) {
                        // The success path also passes bean.getRcode(), so the view can decide
                        // from the code as well as from the list.
                        view.showLessonChapters(bean.getRcode(), bean.getData(), music, position, answer);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        // A thrown ApiException gives no response bean here, so the fixed code 404
                        // and null data are passed instead.
                        view.showLessonChapters(404, null, music, position, answer);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        // An error response keeps its own rcode but its data is dropped, so on any
                        // failure the view receives null chapters.
                        view.showLessonChapters(baseRespose.getRcode(), null, music, position, answer);
                    }
                }, "onPayLesson"));
    }


    public void loadLessonQuestion(Map<String, Object> params) {
        mManager.http(model.getLessonQuestion(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LessonQuestion>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LessonQuestion> bean) {
                        // The question object is passed on without checks.
                        view.showQuestion(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showMessage(e.getDisplayMessage(), msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(), msgTag);
                    }
                }, "onQuestionData"));
    }


    /**
     * answer is final so both the success listener and the error listeners can capture it.
     */
    public void postAnswerQuestion(FormBodys formBody, final String answer) {
        mManager.http(model.postAnswerQuestion(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<QuestionAnswer>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<QuestionAnswer> bean) {
                        view.showAnswer(bean.getData(), answer);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        // Both error paths show the caller's answer string, not the exception or
                        // server text, together with the tag.
                        view.showMessage(answer, msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(answer, msgTag);
                    }
                }, "postAnswerQuestion"));
    }


}
