package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

public interface LoginApi3 {

    /**
     * Both steps send form fields, but the code request and password reset return different bean types.
     */
    io.reactivex.Observable<BaseResponseBean<CodeBean>> requestVerificationCode(FormBodys body);

    io.reactivex.Observable<BaseResponseBean<LoginBean>> resetPassword(FormBodys body);

}
