package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;

/**
 * 登录网络服务。
 */
public interface LoginService {

    /** 微信绑定手机号登录。 */
    io.reactivex.Observable<BaseResponseBean<LoginBean>> loginByWechatMobile(FormBodys form);

    /** 验证码登录。 */
    io.reactivex.Observable<BaseResponseBean<LoginBean>> loginByCode(FormBodys form);

    /** 请求验证码。 */
    io.reactivex.Observable<BaseResponseBean<CodeBean>> requestVerifyCode(FormBodys form);
}
