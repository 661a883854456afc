/*
 * Generic login view with fixed callbacks for the login result and its token and for the agreement
 * rules, plus showResult typed by T and a raw int status.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.login.LoginBean;

public interface LoginResultView<T> extends BaseView {
    // 用于登陆后获取用户信息
    void showLogin(LoginBean loginBean, String token);

    // 用于获取协议
    void showRules(RulesInfo mData);

    void showResult(T mData);

    void showStatusCode(int status);
}
