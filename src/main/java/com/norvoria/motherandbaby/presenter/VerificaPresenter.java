/*
 * Handles the three network steps of the verification screen: requesting a verification code,
 * logging in with a code, and binding a phone through loginByWechatMobile. Each method sends its
 * form through a LoginFlowRemote model via mManager.http, tied to the base presenter's lifecycle
 * provider. Each passes its response data to a separate view callback. All three report failures
 * through showMessage with a tag of their own, so the view can route an error to the step that
 * caused it. The only state kept between calls is the view and model set in the constructor.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.module.login.activity.VerificaActivity;
import com.norvoria.motherandbaby.contract.LoginService;
import com.norvoria.motherandbaby.contract.LoginView2;
import com.norvoria.motherandbaby.api.impl.LoginFlowRemote;
import com.norvoria.motherandbaby.network.ProgressObserver;

public class VerificaPresenter extends BasePresenter {
    private LoginView2 view;
    private LoginService model;

    public VerificaPresenter(VerificaActivity activity) {
        super(activity);
        view = activity;
        model = new LoginFlowRemote();
    }

    /**
     * Sends params through model.loginByWechatMobile and hands the resulting LoginBean to
     * showRegisterResult. Errors carry the tag "onBindPhoneCode".
     */
    public void bindPhone(FormBodys params) {
        mManager.http(model.loginByWechatMobile(params), getLifecycleProvider(),
                new ProgressObserver<LoginBean>(mContext, new OnLoadingProgressListener<LoginBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LoginBean> tBaseResponseBean) {
                        LoginBean data = tBaseResponseBean.getData();
                        view.showRegisterResult(data);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // A failure of the request itself arrives as an ApiException and is shown
                        // by its display message.
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        // An error response bean is shown by its msg field, with the same tag.
                        view.showMessage(tBaseResponseBean.getMsg(), tag);
                    }
                }, "onBindPhoneCode"));
    }

    public void login(FormBodys params) {
        // Sends the form through loginByCode. The LoginBean data goes to showLoginResult, and
        // errors carry the tag "onLoginCode".
        mManager.http(model.loginByCode(params), getLifecycleProvider(),
                new ProgressObserver<LoginBean>(mContext, new OnLoadingProgressListener<LoginBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<LoginBean> tBaseResponseBean) {
                        LoginBean data = tBaseResponseBean.getData();
                        view.showLoginResult(data);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showMessage(tBaseResponseBean.getMsg(), tag);
                    }
                }, "onLoginCode"));
    }

    public void verifyLogin(FormBodys params) {
        // Sends the form through requestVerifyCode. The CodeBean data goes to showCodeSent, and
        // errors carry the tag "onVerificaLogin".
        mManager.http(model.requestVerifyCode(params), getLifecycleProvider(),
                new ProgressObserver<CodeBean>(mContext, new OnLoadingProgressListener<CodeBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<CodeBean> tBaseResponseBean) {
                        CodeBean data = tBaseResponseBean.getData();
                        view.showCodeSent(data);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean tBaseResponseBean, String tag) {
                        view.showMessage(tBaseResponseBean.getMsg(), tag);
                    }
                }, "onVerificaLogin"));
    }
}
