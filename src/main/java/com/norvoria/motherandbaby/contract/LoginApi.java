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
     * All three take FormBodys. Only register returns a plain String payload.
     */
    b.a.g_2<BaseResponseBean<LoginBean>> login(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<CodeBean>> getCode(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<String>> register(FormBodys formBodys);
}
