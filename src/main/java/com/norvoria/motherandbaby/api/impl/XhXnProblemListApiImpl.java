/*
 * Implements XhXnProblemApi by forwarding its options map to the member API's getXhComplaints and
 * returning an Observable of XhXnProblemFeedbackBean lists, the list form of the single-item read
 * in XhXnProblemApiImpl. Nothing is cached or checked here.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhXnProblemApi;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.XhXnProblemListApiImpl
 * 描述：专门负责问题反馈列表相关网络协议实现的服务类
 *      1. 获取问题反馈列表
 */
public class XhXnProblemListApiImpl implements XhXnProblemApi {
    @Override
    public Observable<BaseResponseBean<List<XhXnProblemFeedbackBean>>> getProblemFeedbacks(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getXhComplaints(options);
    }
}
