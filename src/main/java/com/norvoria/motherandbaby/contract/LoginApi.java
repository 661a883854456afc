package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

/**
 *描 述：登录注册
 */
public interface LoginApi {

    /**
     * All three take FormBodys. Only updatePassword returns a plain String payload.
     */
    io.reactivex.Observable<BaseResponseBean<LoginBean>> updateMobile(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<CodeBean>> getCode(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> updatePassword(FormBodys formBodys);
}
