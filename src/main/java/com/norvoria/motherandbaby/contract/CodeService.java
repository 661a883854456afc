/*
 * Declares a single verification-code request: a FormBodys payload goes in, and an Observable
 * emits a BaseResponseBean wrapping a CodeBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.login.CodeBean;

/**
 * 获取验证码接口服务类
 *
 */
public interface CodeService {
    Observable<BaseResponseBean<CodeBean>> sendVerifyCode(FormBodys requestBody);
}
