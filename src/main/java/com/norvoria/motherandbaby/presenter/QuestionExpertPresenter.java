/*
 * Backs the screen for asking an expert a question. It loads the expert's details, obtains an
 * upload token and submits a free question. Each call builds its request from
 * ConsultProblemRepository and passes it to mManager.http with the lifecycle provider and a
 * ProgressObserver. getFileToken hands the token to the view's submitProblem along with the
 * caller's count and paths, and submitFreeQuestion posts a FormBodys body. Nothing in this class
 * calls one of these from the other, so the order between them is left to the view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ConsultProblemView;
import com.norvoria.motherandbaby.contract.ExpertApi;
import com.norvoria.motherandbaby.api.impl.ConsultProblemRepository;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.QuestionExpertActivity;

import java.util.ArrayList;
import java.util.Map;

public class QuestionExpertPresenter extends BasePresenter {

    /**
     * A ConsultProblemRepository created for each presenter; it builds all three requests.
     */
    private ExpertApi model;

    private ConsultProblemView view;


    public QuestionExpertPresenter(QuestionExpertActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new ConsultProblemRepository();
    }

    /**
     * The map is forwarded to getExpert, and the ExpertBean in data goes to showExpert. Failures
     * go to showErrorView with a message only, unlike the other two calls, which use showMessage
     * with their tags.
     */
    public void getExpertDetails(Map<String, Object> map) {
        mManager.http(model.getExpert(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ExpertBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ExpertBean> result) {
                view.showExpert(result.getData());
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
        }, "onExpertDetails"));
    }

    /**
     * 获取文件上传凭证，并把数量和图片路径交给界面
     */
    public void getFileToken(int count, ArrayList<String> pathData) {
        // count and pathData are not sent with the request. The callback holds them and hands them
        // to submitProblem together with the string returned by getQiniuToken. The ArrayList
        // is the same object the caller passed, so any changes the caller makes before the reply
        // arrives are seen by the view.
        mManager.http(model.getQiniuToken(), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                view.submitProblem(result.getData(), count, pathData);
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                // This failure path calls showMessage, not the view's submitProblem, so the count
                // and paths held by the callback are not handed on. Only the message and the tag
                // onFileToken reach the view.
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onFileToken"));
    }

    /**
     * 发送免费提问
     */
    public void submitFreeQuestion(FormBodys body) {
        // The body goes to the repository's submitProblem, which is a different method from the
        // view's submitProblem used by getFileToken. On success both msg and the ProblemBean are
        // handed to showProblemDetail, so the view receives the server's message along with the
        // data.
        mManager.http(model.submitProblem(body), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<ProblemBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<ProblemBean> result) {
                view.showProblemDetail(result.getMsg(), result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onFreeQuestion"));
    }
}
