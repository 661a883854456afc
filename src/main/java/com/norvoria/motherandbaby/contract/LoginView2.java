/*
 * Login view callbacks: login and registration results both arrive as LoginBean, while the
 * verification-code result arrives as CodeBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

/**
 * 登录模块视图。
 */
public interface LoginView2 extends BaseView {
    /** 登录结果回调。 */
    void showLoginResult(LoginBean entity);

    /** 获取验证码结果回调。 */
    void showCodeSent(CodeBean entity);

    void showRegisterResult(LoginBean entity);
}
