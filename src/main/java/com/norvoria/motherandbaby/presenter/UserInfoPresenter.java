/*
 * Handles the profile screen's two requests, submitting an edited profile and fetching a token,
 * through MiscModelImpl and the inherited mManager. Success is routed through lambdas to private
 * helpers. Each helper combines the response with a value the caller supplied, the field type or a
 * URL, before calling the view. Both error paths reach showMessage with the display or msg text
 * and the observer's message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.norvoria.motherandbaby.module.personal.activity.UserInfoActivity;
import com.norvoria.motherandbaby.contract.FeedbackApi;
import com.norvoria.motherandbaby.contract.WorkView2;
import com.norvoria.motherandbaby.api.impl.MiscModelImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 个人资料 presenter
 */
public class UserInfoPresenter extends BasePresenter {
    /**
     * The activity, used through WorkView2; it gets the profile result, the token result and error
     * text.
     */
    private WorkView2 view;
    private FeedbackApi model;

    public UserInfoPresenter(UserInfoActivity activity) {
        super(activity);
        this.view = activity;
        model = new MiscModelImpl();
    }

    /**
     * Submits the edited profile form. The fieldType value is not sent. It travels through
     * notifyInfoUpdated and returns to the view untouched.
     */
    public void updateInfo(FormBodys formBody, int fieldType) {
        // Each call's lambda captures its own fieldType, so overlapping calls each report the type
        // they were made with.
        mManager.http(model.updateUserProfile(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, responseBean -> notifyInfoUpdated(fieldType, responseBean), new OnLoadingErrorListener<String>() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onUpdataInfo"));
    }

    /**
     * Forwards the response's msg and data together with the caller's fieldType.
     */
    private void notifyInfoUpdated(int fieldType, BaseResponseBean<String> responseBean) {
        view.showWorkResult(responseBean.getMsg(), responseBean.getData(), fieldType);
    }

    public void uploadPics(String url) {
        // No form is sent and url is not part of the request; the lambda captures url and returns
        // it with the token string.
        mManager.http(model.getQiniuToken(), getLifecycleProvider(),
                new ProgressObserver(mContext, responseBean -> notifyPicUploaded(url, responseBean), new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException ex, String message) {
                        view.showMessage(ex.getDisplayMessage(), message);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String message) {
                        view.showMessage(responseBean.getMsg(), message);
                    }
                }, "onUploadPics"));
    }

    /**
     * Hands the token from getData and the caller's url to showRecipeResult; unlike
     * notifyInfoUpdated, it does not forward the msg text.
     */
    private void notifyPicUploaded(String url, BaseResponseBean<String> responseBean) {
        view.showRecipeResult(responseBean.getData(), url);
    }
}
