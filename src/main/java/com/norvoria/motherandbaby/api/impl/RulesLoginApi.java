package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LoginApi2;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * @desc    : 登录&注册&协议请求
 */

public class RulesLoginApi implements LoginApi2 {
    /**
     * WeChat and password login both return a LoginBean, so a caller can handle either response the
     * same way.
     */
    @Override
    public Observable<BaseResponseBean<LoginBean>> loginByWechat(FormBodys param) {
        return MemberHttpClient.getInstance().getMemberApi().loginByWechat(param);
    }

    @Override
    public Observable<BaseResponseBean<LoginBean>> login(FormBodys param) {
        return MemberHttpClient.getInstance().getMemberApi().login(param);
    }

    /**
     * Rules take a query map, while both logins send form bodies.
     */
    @Override
    public Observable<BaseResponseBean<RulesInfo>> getRules(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getRulesDocument(param);
    }
}
