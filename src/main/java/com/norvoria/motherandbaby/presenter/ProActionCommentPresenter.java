/*
 * Supports ProActionCommentActivity, which is both the base context and the SimpleResultView, with
 * two requests built by a SubmitApiImpl: fetching a file upload token and submitting a product
 * trial report. Each request goes through mManager.http with a ProgressObserver whose error
 * listener sends the text and method label of either kind of failure to showMessage. The two
 * methods are independent in this code: neither calls the other, and the presenter does not keep
 * the token.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.SubmitApiImpl;
import com.norvoria.motherandbaby.contract.SimpleRequestService;
import com.norvoria.motherandbaby.contract.SimpleResultView;
import com.norvoria.motherandbaby.module.club.activity.ProActionCommentActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class ProActionCommentPresenter extends BasePresenter {
    private SimpleResultView view;
    private SimpleRequestService model;

    /**
     * The activity must implement SimpleResultView to be stored as the view.
     */
    public ProActionCommentPresenter(ProActionCommentActivity ac) {
        super(ac);
        this.view = ac;
        model = new SubmitApiImpl();
    }

    /**
     * 获取文件上传token
     */
    public void loadFileToken() {
        // getQiniuToken takes no arguments. The token string arrives as the response data, not as
        // the message.
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> data) {
                view.showError(data.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String method) {
                view.showMessage(e.getDisplayMessage(),method);
            }

            @Override
            public void onErrorResult(BaseResponseBean t, String method) {
                view.showMessage(t.getMsg(),method);
            }
        }, "onFileToken"));
    }

    /**
     * 提交评论
     */
    public void postProActionComment(FormBodys body) {
        // The body is passed as the caller built it. On success the reply's data payload, not its
        // msg field, is what reaches showSuccess.
        mManager.http(model.submitProductTrialReport(body), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> data) {
                view.showSuccess(data.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String method) {
                // Failure handling matches loadFileToken, so both requests report through
                // showMessage with the text and method label.
                view.showMessage(e.getDisplayMessage(),method);
            }

            @Override
            public void onErrorResult(BaseResponseBean t, String method) {
                view.showMessage(t.getMsg(),method);
            }
        }, "onProActionComment"));
    }
}
