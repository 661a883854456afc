/*
 * Drives password recovery on one LoginApi3 model. getCode asks for a verification code while a
 * countdown runs, and resetPassword submits a form and passes back a LoginBean. Both requests go
 * through mManager.http with the presenter's lifecycle provider. Both report failures through
 * showMessage with desc, never an error view. The only state shared with the caller is the
 * CountDownHelper, which the caller owns and passes into getCode.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.util.CountDownHelper;
import com.norvoria.motherandbaby.api.impl.LoginCodeRemote;
import com.norvoria.motherandbaby.contract.LoginApi3;
import com.norvoria.motherandbaby.contract.LoginView;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.module.login.activity.FindPasswordActivity;

public class FindPasswordPresenter extends BasePresenter {
    private LoginApi3 model;
    private LoginView view;

    public FindPasswordPresenter(FindPasswordActivity view) {
        super(view);
        this.view = view;
        model = new LoginCodeRemote();
    }

    /**
     * The countdown starts before the request is sent, so it runs while the reply is pending. A
     * successful reply leaves it running. Each of the two failure paths cancels it.
     */
    public void getCode(FormBodys bodys, CountDownHelper countDownTimer) {
        countDownTimer.start();
        // countDownTimer is captured by the anonymous listeners below, so it must stay effectively
        // final within this method.
        mManager.http(model.requestVerificationCode(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<CodeBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<CodeBean> baseResponseBean) {
                view.showCode(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String desc) {
                view.showMessage(e.getDisplayMessage(), desc);
                countDownTimer.cancel();
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String desc) {
                // The message is shown before the cancel, matching onError, so the text appears
                // even though the countdown stops right after.
                view.showMessage(baseResponseBean.getMsg(), desc);
                countDownTimer.cancel();
            }
        }, "onGetCode"));
    }

    /**
     * Sends the form through model.resetPassword and passes the returned LoginBean to showLoginResult.
     * Failures only show a message, with desc passed along.
     */
    public void resetPassword(FormBodys bodys) {
        mManager.http(model.resetPassword(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<LoginBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LoginBean> baseResponseBean) {
                view.showLoginResult(baseResponseBean.getData());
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
        }, "onReset"));
    }
}
