/*
 * LoginActivity acts as the LoginResultView. A password login ends in showResult with a LoginBean.
 * A WeChat login ends in either showResult or showLogin, depending on a flag in the response.
 * Login error responses also carry their response code to the view. Rules text goes to showRules.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.RulesLoginApi;
import com.norvoria.motherandbaby.contract.LoginApi2;
import com.norvoria.motherandbaby.contract.LoginResultView;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

/**
 * Serves LoginActivity with password login, rules text and WeChat login. Each request goes through
 * mManager.http with a ProgressObserver built on mContext.
 */
public class LoginPresenter extends BasePresenter {

    private LoginResultView view;
    private LoginApi2 model;

    public LoginPresenter(LoginActivity context) {
        super(context);
        this.view = context;
        // RulesLoginApi is the single model behind all three requests: login, rules and WeChat
        // login.
        model = new RulesLoginApi();
    }

    /**
     * 注册登录
     */
    public void login(FormBodys form) {
        // This request, unlike the others in this class, passes no tag string to the
        // ProgressObserver.
        mManager.http(model.login(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<LoginBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LoginBean> bean) {
                view.showResult(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
                // Only an error response has an rcode, so the view receives showStatusCode from
                // this path and not from onError, which has just the exception.
                view.showStatusCode(bean.getRcode());
            }
        }));
    }

    /**
     * 获取规则说明
     */
    public void getRulesInfo(Map<String,Object> map){
        // The caller's map goes to getRules unchanged, and the RulesInfo payload reaches showRules
        // as received.
        mManager.http(model.getRules(map), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<RulesInfo>() {
            @Override
            public void onLoadingResult(BaseResponseBean<RulesInfo> bean) {
                view.showRules(bean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {

            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {

            }
        },"onRulesInfo"));
    }

    /**
     * 微信登录验证
     */
    public void wxLogin(FormBodys form,String openid){
        // openid is not part of the request body. It is captured so it can be handed to showLogin
        // when the response calls for that path.
        mManager.http(model.loginByWechat(form), getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<LoginBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<LoginBean> bean) {
                // A mobile_flag of 1 sends the LoginBean to showResult, the same as a password
                // login. Any other value, for example 0, sends it with the captured openid to
                // showLogin. getData() is dereferenced here, so a success response must carry
                // data.
                if (bean.getData().getMobile_flag() == 1) {
                    view.showResult(bean.getData());
                }else {
                    view.showLogin(bean.getData(), openid);
                }
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onWxLoginApp"));
    }
}
