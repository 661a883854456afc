/*
 * Serves the club service comment screen with two independent requests on one FlowersConvertApi
 * model. submitServiceComment posts a form, and loadFileToken fetches a String token for
 * showUploadToken. Each call goes through mManager.http with the presenter's lifecycle provider
 * and a ProgressObserver whose tag names the request. On failure, both error callbacks in each
 * method call showMessage with a text and desc rather than an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.FlowersRemote;
import com.norvoria.motherandbaby.contract.FlowersConvertApi;
import com.norvoria.motherandbaby.contract.FlowersConvertView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;
import com.norvoria.motherandbaby.module.club.activity.ClubCommentServiceActivity;

public class ClubCommentServicePresenter extends BasePresenter {
    private FlowersConvertApi model;
    private FlowersConvertView view;

    /**
     * The activity is stored as a FlowersConvertView, so it must implement that interface. The
     * model is built once here and reused by both methods.
     */
    public ClubCommentServicePresenter(ClubCommentServiceActivity view) {
        super(view);
        this.view = view;
        model = new FlowersRemote();
    }

    public void submitServiceComment(FormBodys formBodys) {
        mManager.http(model.submitServiceEvaluation(formBodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<FlowersConvert>() {
            @Override
            public void onLoadingResult(BaseResponseBean<FlowersConvert> baseResponseBean) {
                // The view receives the server's msg text as well as the FlowersConvert payload.
                view.showFlowersConvert(baseResponseBean.getMsg(), baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showMessage(e.getDisplayMessage(), desc);
            }

            // The listener is a raw type here, so onErrorResult receives an untyped
            // BaseResponseBean. Only getMsg is read from it.
            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                view.showMessage(baseResponseBean.getMsg(), desc);
            }
        }, "onClubServiceComment"));
    }

    /**
     * Sends no parameters. The String data from a successful reply goes to showUploadToken
     * unchanged. Both failure paths show a message instead.
     */
    public void loadFileToken() {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                view.showUploadToken(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showMessage(e.getDisplayMessage(), desc);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                view.showMessage(baseResponseBean.getMsg(), desc);
            }
        }, "onFileToken"));
    }
}
