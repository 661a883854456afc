/*
 * Implements LoginService's sign-in paths and code request over the member API. Each method
 * forwards the form body to one endpoint; callers choose the path by which method they call, and
 * the class keeps no session state of its own.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LoginService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

public class LoginFlowRemote implements LoginService {

    /**
     * WeChat-mobile and code logins both return LoginBean but go to separate endpoints.
     */
    @Override
    public Observable<BaseResponseBean<LoginBean>> loginByWechatMobile(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().loginByWechatMobile(bodys);
    }

    /**
     * Code login goes to the endpoint named login.
     */
    @Override
    public Observable<BaseResponseBean<LoginBean>> loginByCode(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().login(bodys);
    }

    /**
     * Shares sendSmsCode with LoginCodeRemote.requestVerificationCode.
     */
    @Override
    public Observable<BaseResponseBean<CodeBean>> requestVerifyCode(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().sendSmsCode(bodys);
    }
}
