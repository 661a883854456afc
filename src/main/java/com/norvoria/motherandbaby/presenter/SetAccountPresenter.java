/*
 * Handles account settings in SetAccountActivity through a LoginRepository: requesting a
 * verification code, changing the mobile number and resetting the password. Each call is handed to
 * mManager.http inside a ProgressObserver with one success and one error listener, and the
 * activity receives results as a CodeView. sendCode also drives a CountDownHelper supplied by the
 * caller, starting it before the request and cancelling it on failure. Only resetPwd gives its
 * observer an action tag; the other two build the observer without one.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.util.CountDownHelper;
import com.norvoria.motherandbaby.contract.CodeView;
import com.norvoria.motherandbaby.contract.LoginApi;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.api.impl.LoginRepository;
import com.norvoria.motherandbaby.module.tools.set.activity.SetAccountActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

/**
 * 说明: 个人中心-账号设置页面
 */
public class SetAccountPresenter extends BasePresenter{

    private LoginApi model;
    private CodeView view;

    /**
     * The activity is kept as the CodeView as well as being passed to the base class.
     */
    public SetAccountPresenter(SetAccountActivity activity) {
        super(activity);
        this.view = activity;
        model = new LoginRepository();
    }

    //发验证码
    public void sendCode(FormBodys bodys, final CountDownHelper timer){
        // The countdown starts when the request is sent, not when the code arrives, so after a
        // successful send it keeps running until it ends.
        timer.start();
        mManager.http(model.getCode(bodys),getLifecycleProvider(),new ProgressObserver(mContext
                , new OnLoadingProgressListener<CodeBean>() {
             @Override
             public void onLoadingResult(BaseResponseBean<CodeBean> responseBean) {
                 // Success forwards the CodeBean data, not the message, and leaves the timer
                 // running.
                 view.showCode(responseBean.getData());                                     //发验证成功提示
             }
         }, new OnLoadingErrorListener() {
                             @Override
                             public void onError(ApiException e, String action) {
                                 view.showMessage(e.getDisplayMessage(), action);
                                 // A failed send cancels the countdown started above, so it only
                                 // keeps running after a successful request.
                                 timer.cancel();
                             }

                             @Override
                             public void onErrorResult(BaseResponseBean responseBean, String action) {
                                 view.showMessage(responseBean.getMsg(), action);
                                 // The same cancel happens when the server replies with an error
                                 // response.
                                 timer.cancel();
                             }
                         }));
    }

    //修改手机
    public void updateMobile(FormBodys bodys){
        // Success passes only the server message to showLoginMessage; the LoginBean data is not
        // read.
        mManager.http(model.updateMobile(bodys),getLifecycleProvider(),new ProgressObserver(mContext
                , new OnLoadingProgressListener<LoginBean>() {
             @Override
             public void onLoadingResult(BaseResponseBean<LoginBean> responseBean) {
                 view.showLoginMessage(responseBean.getMsg());         //验证成功的动作
             }
         }, new OnLoadingErrorListener() {
                             @Override
                             public void onError(ApiException e, String action) {
                                 // Both error kinds show their message through showMessage,
                                 // together with the action the observer reports.
                                 view.showMessage(e.getDisplayMessage(), action);

                             }

                             @Override
                             public void onErrorResult(BaseResponseBean responseBean, String action) {
                                 view.showMessage(responseBean.getMsg(), action);

                             }
                         }));
    }

    //重置密码
    public void resetPwd(FormBodys bodys){
        // Success reports only the server message; the String data in the response is not used.
        // The "onResetPwd" tag is what lets the view tell these errors from the mobile-update ones.
        mManager.http(model.updatePassword(bodys), getLifecycleProvider(), new ProgressObserver(mContext
                , new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> responseBean) {
                        view.showCodeMessage(responseBean.getMsg());         //密码修改成功的提示
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String action) {
                        // Thrown exceptions and server error responses are reported the same way,
                        // both carrying the "onResetPwd" action.
                        view.showMessage(e.getDisplayMessage(), action);

                    }

                    @Override
                    public void onErrorResult(BaseResponseBean responseBean, String action) {
                        view.showMessage(responseBean.getMsg(), action);

                    }
                }, "onResetPwd"));                               //重置密码的动作标识
    }


}
