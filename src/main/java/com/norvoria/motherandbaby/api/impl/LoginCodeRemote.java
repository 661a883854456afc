/*
 * Handles verification codes and password resets for LoginApi3, forwarding form bodies to the
 * member API. Unlike the other classes in this package it also extends BaseModel.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LoginApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

public class LoginCodeRemote extends BaseModel implements LoginApi3 {

    /**
     * Uses the same sendSmsCode endpoint as LoginFlowRemote.requestVerifyCode.
     */
    @Override
    public Observable<BaseResponseBean<CodeBean>> requestVerificationCode(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().sendSmsCode(bodys);
    }

    /**
     * A reset answers with a LoginBean, the same type the login calls return.
     */
    @Override
    public Observable<BaseResponseBean<LoginBean>> resetPassword(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().resetPassword(bodys);
    }
}
