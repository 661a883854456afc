/*
 * Implements XhXnApi2 with three independent calls on the shared member API: a Qiniu token
 * request, a form-body feedback submit and a query-map read of XhXnFeedbacksBean lists. The token
 * call takes no input and the submit here does not invoke it, so any upload that needs the token
 * is arranged by the caller.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.XhXnApi2;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.XhXnFeedbackApiImpl
 * 描述：专门负责反馈相关网络协议实现的服务类
 *      1. 获取七牛云token
 *      2. 提交反馈
 *      3. 获取反馈列表
 */
public class XhXnFeedbackApiImpl implements XhXnApi2 {
    /**
     * Takes no arguments and calls getQiniuToken, the same member API method used by
     * ConsultChatApiImpl.getQiniuToken and MiscModelImpl.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }

    @Override
    public Observable<BaseResponseBean<String>> submitXhXnFeedback(FormBodys bodys) {
        // submitXhXnFeedback maps to submitXhComplaint on the member API.
        return MemberHttpClient.getInstance().getMemberApi().submitXhComplaint(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhXnFeedbacks(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getXhFeedbacks(options);
    }
}
