/*
 * Extends BaseModel and implements FeedbackApi with two independent calls on the shared member
 * API: a profile update sent as a form body, and a Qiniu token request that takes no arguments.
 * Each call looks up the MemberHttpClient instance anew and returns the member API Observable
 * unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FeedbackApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.MiscModelImpl
 * 描述：专门负责杂项请求相关网络协议实现的服务类
 */
public class MiscModelImpl extends BaseModel implements FeedbackApi {

    @Override
    public Observable<BaseResponseBean<String>> updateUserProfile(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateUserProfile(bodys);
    }

    /**
     * Takes no arguments and calls getQiniuToken, the same member API method used by
     * ConsultChatApiImpl.getQiniuToken and XhXnFeedbackApiImpl.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
