/*
 * Sends a verification code request as a form body through the member api's sendSmsCode call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.CodeService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.login.CodeBean;

public class CodeRepository implements CodeService {
    @Override
    public Observable<BaseResponseBean<CodeBean>> sendVerifyCode(FormBodys body) {
        // The FormBodys is forwarded as built, and the CodeBean in the response is whatever the
        // server sends back.
        return MemberHttpClient.getInstance().getMemberApi().sendSmsCode(body);
    }
}
