/*
 * Handles the lesson-play screen's server calls: submitting an answer, loading chapter detail,
 * exchanging a lesson and loading a lesson question. The activity is the LessonView5 and a
 * LessonApiImpl is the model. Each method sends one request through mManager.http with a
 * ProgressObserver and reports back only through its listeners. Caller values such as action and
 * flag are not sent to the server; they are carried into the callbacks so the view can tell which
 * request a result belongs to. Exchange is the one call whose failures go to the same view method
 * as its success.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonPlayActivity;
import com.norvoria.motherandbaby.contract.LessonQuestionApi;
import com.norvoria.motherandbaby.contract.LessonView5;
import com.norvoria.motherandbaby.api.impl.LessonApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.ArrayList;
import java.util.Map;

public class LessonPlayPresenter extends BasePresenter {
    private LessonView5 view;
    private LessonQuestionApi model;

    public LessonPlayPresenter(LessonPlayActivity activity) {
        super(activity);
        this.view = activity;
        model = new LessonApiImpl();
    }

    /**
     * 提交答案
     *
     * @param formBodys
     * @param action
     */
    public void answerQuestion(FormBodys formBodys, final String action) {
        // The FormBodys goes to submitAnswer as given. The QuestionAnswer in the response and the
        // caller's action reach showAnswerResult together.
        mManager.http(model.submitAnswer(formBodys),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<QuestionAnswer>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<QuestionAnswer> bean) {
                        view.showAnswerResult(bean.getData(), action);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        // Answer failures do not reach showAnswerResult; they go to showMessage
                        // instead, so action is lost on that path.
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onAnswerQuestion"));
    }

    /**
     * 加载课章节详情，结果不做处理
     *
     * @param map
     */
    public void loadChapterDetail(Map<String, Object> map) {
        // The response is read as a raw JsonObject and every callback is empty, so nothing from
        // this call reaches the view, whether it succeeds or fails.
        mManager.http(model.getLessonJson(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> bean) {
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                    }
                }, "onChapterDetail"));
    }

    /**
     * 课程兑换
     *
     * @param formBodys
     * @param flag
     */
    public void exchangeLesson(FormBodys formBodys, final boolean flag) {
        mManager.http(model.exchangeLessonChapters(formBodys),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<ArrayList<LessonChapter>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<ArrayList<LessonChapter>> bean) {
                        // Success passes the response's rcode and msg as well as the chapter list,
                        // so the view can judge the outcome from the code.
                        view.showLessonChapters(bean.getRcode(), bean.getMsg(), bean.getData(), flag);
                    }
                }, new OnLoadingErrorListener() {
                    // On failure the view still gets showLessonChapters, with the exception's code
                    // or the bean's rcode, the message, and null in place of the list, so the view
                    // must handle a null list.
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showLessonChapters(e.getCode(), e.getDisplayMessage(), null, flag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showLessonChapters(bean.getRcode(), bean.getMsg(), null, flag);
                    }
                }, "onLessonExchange"));
    }

    /**
     * 加载课程问题
     * @param map
     */
    public void loadLessonQuestion(Map<String, Object> map) {
        // The LessonQuestion data is handed to showLessonQuestion, and failures go to showMessage
        // with the callback's requestCode.
        mManager.http(model.getLessonQuestion(map),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<LessonQuestion>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LessonQuestion> bean) {
                        view.showLessonQuestion(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String requestCode) {
                        view.showMessage(e.getDisplayMessage(), requestCode);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean bean, String requestCode) {
                        view.showMessage(bean.getMsg(), requestCode);
                    }
                }, "onLessonQuestion"));
    }
}
