/*
 * Sends the add-baby screen's network requests and reports each result back to the activity that
 * created this presenter. Every public method passes a request from FormSubmitApiImpl to the
 * inherited mManager, together with a ProgressObserver. Success goes to a view method that differs
 * per call: showNotice, showResult or showPairResult. Both failure paths, an ApiException and a
 * response that came back with an error, end in showMessage with the error text and the observer's
 * message. The constructor sets the view and the model before any call, and no request state is
 * kept between calls.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.module.personal.activity.AddBabyActivity;
import com.norvoria.motherandbaby.contract.FormApi;
import com.norvoria.motherandbaby.contract.ResultView;
import com.norvoria.motherandbaby.api.impl.FormSubmitApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 添加宝宝/宝宝资料 presenter
 */
public class AddBabyPresenter extends BasePresenter {

    /**
     * The activity passed to the constructor, used through its ResultView methods; all three
     * requests report back here.
     */
    private ResultView view;
    private FormApi model;

    /**
     * Passes the activity to BasePresenter, which supplies mManager, mContext and
     * getLifecycleProvider for the calls below, then uses the same object as the view.
     */
    public AddBabyPresenter(AddBabyActivity activity) {
        super(activity);
        this.view = activity;
        model = new FormSubmitApiImpl();
    }

    //添加宝宝信息
    public void addBabyInfo(FormBodys formBody) {
        // Submits the caller's form unchanged; on success only the server's msg text is shown, and
        // the response data is not read.
        mManager.http(model.addBaby(formBody),
                getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        view.showNotice(responseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        // onError gets an exception rather than a response, so its user-facing
                        // text comes from getDisplayMessage; onErrorResult below uses the
                        // response's own msg instead.
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onAddBabyInfo"));
    }

    public void updateBaby(FormBodys formBody) {
        // Same flow as addBabyInfo but uses updateBabies, and success goes to showResult instead
        // of showNotice, so the add and update outcomes reach different view methods.
        mManager.http(model.updateBabies(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        view.showResult(responseBean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onUpdateBaby"));
    }

    /**
     * The request takes no arguments, so localPath is not sent. It is returned alongside the response
     * data so the view can match the result to the call.
     */
    public void loadPicToken(String localPath) {
        mManager.http(model.getQiniuToken(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        // Unlike the other two calls, success reads getData, the token string,
                        // rather than the msg text.
                        view.showPairResult(responseBean.getData(), localPath);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onPicToken"));
    }
}
