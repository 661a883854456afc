/*
 * Supports adding a recipe piece from WorksAddActivity in two calls: loadFileToken fetches an
 * upload token, and addWorks submits the form describing the piece. Both run through the
 * TokenRemote model and mManager.http under the activity's lifecycle. Failures of either go to
 * showMessage with the listener's tag. Nothing here enforces an order between the two calls; the
 * activity decides when to request the token and when to submit.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.FormApi2;
import com.norvoria.motherandbaby.contract.MessageView2;
import com.norvoria.motherandbaby.api.impl.TokenRemote;
import com.norvoria.motherandbaby.module.tools.recipes.activity.WorksAddActivity;

public class WorksAddPresenter extends BasePresenter {


    /**
     * The activity as its view contract; successes and failures of both requests are reported
     * here.
     */
    private MessageView2 view;
    private FormApi2 model;

    public WorksAddPresenter(WorksAddActivity addActivity) {
        super(addActivity);
        view = addActivity;
        model = new TokenRemote();
    }

    /**
     * getQiniuToken takes no arguments from the caller.
     */
    public void loadFileToken() {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                // The token comes from the response's data, not its message, and it goes to
                // showSuccessMessage, so the view receives it there.
                view.showSuccessMessage(responseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onFileToken"));
    }

    /**
     * The FormBodys goes straight to submitRecipePiece, and the reply's message is passed to the view.
     */
    public void addWorks(FormBodys bodys) {
        mManager.http(model.submitRecipePiece(bodys), getLifecycleProvider(), new ProgressObserver(
                mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> responseBean) {
                // Only the server message is returned on success; nothing from the submitted body
                // is echoed back.
                view.showErrorMessage(responseBean.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException ex, String tag) {
                // Errors use the tag the listener receives, the same way loadFileToken does, so
                // the view can tell from it which call failed.
                view.showMessage(ex.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean responseBean, String tag) {
                view.showMessage(responseBean.getMsg(), tag);
            }
        }, "onWorksAdd"));
    }

}
