/*
 * Sends a verification-code request for a form and ties a CountDownHelper to its outcome.
 * submitForm starts the countdown before the request goes out and hands the returned CodeBean to
 * the view on success. On either kind of failure it shows a message and cancels the countdown.
 * Callers reach it through the FormSubmitter interface, passing both the form body and the
 * countdown they want managed.
 */
package com.norvoria.motherandbaby.presenter;

import android.app.Activity;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.util.CountDownHelper;
import com.norvoria.motherandbaby.contract.CodeView2;
import com.norvoria.motherandbaby.contract.CodeService;
import com.norvoria.motherandbaby.contract.CodeView2;
import com.norvoria.motherandbaby.contract.FormSubmitter;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.api.impl.CodeRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 功能描述：获取验证码的业务类
 */
public class GetCodePresenter extends BasePresenter implements FormSubmitter {

    private CodeView2 view;//界面接口

    private CodeService model;

    public GetCodePresenter(CodeView2 view, Activity context) {
        super(context);
        this.view = view;
        this.model = new CodeRepository();
    }

    @Override
    public void submitForm(FormBodys bodys, CountDownHelper loader) {
        // Started first so the countdown runs while the request is pending; only the two failure
        // paths below stop it, so after a success it keeps running.
        loader.start();
        mManager.http(model.sendVerifyCode(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<CodeBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<CodeBean> result) {
                view.showCode(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
                // Cancelled here and again in onError, so neither kind of failure leaves the
                // countdown running.
                loader.cancel();
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
                loader.cancel();
            }
        }, "onGetCode"));
    }
}
