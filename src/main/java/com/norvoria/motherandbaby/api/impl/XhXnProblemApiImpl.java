/*
 * Implements ProblemFeedbackApi with one pass-through: the options map goes to the member API's
 * getXhComplaint and a single XhXnProblemFeedbackBean comes back, the singular form of the
 * getXhComplaints list used by XhXnProblemListApiImpl.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ProblemFeedbackApi;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.XhXnProblemApiImpl
 * 描述：专门负责问题反馈相关网络协议实现的服务类
 */
public class XhXnProblemApiImpl implements ProblemFeedbackApi {
    @Override
    public Observable<BaseResponseBean<XhXnProblemFeedbackBean>> fetchProblemFeedback(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getXhComplaint(options);
    }
}
