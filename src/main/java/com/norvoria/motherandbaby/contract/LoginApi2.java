package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.login.LoginBean;

import java.util.Map;

/**
 * Login calls. Agreement text is read with a params map. WeChat and password login both post
 * FormBodys and return a LoginBean.
 */
public interface LoginApi2 {
    // 获取协议
    io.reactivex.Observable<BaseResponseBean<RulesInfo>> getRules(Map<String, Object> params);

    // 微信登录
    io.reactivex.Observable<BaseResponseBean<LoginBean>> loginByWechat(FormBodys bodys);

    // 登录
    io.reactivex.Observable<BaseResponseBean<LoginBean>> login(FormBodys bodys);
}
