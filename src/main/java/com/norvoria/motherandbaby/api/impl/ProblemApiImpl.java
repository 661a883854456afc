package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ProblemApi;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ProblemApiImpl
 * 描述：专门负责问题相关网络协议实现的服务类
 *      1. 获取问题列表
 *      2. 删除咨询消息
 */
public class ProblemApiImpl implements ProblemApi {
    /**
     * Uses getConsultMessages, whereas ProblemModelImpl uses fetchProblems for the same ProblemBean list
     * type.
     */
    @Override
    public Observable<BaseResponseBean<List<ProblemBean>>> getProblems(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getConsultMessages(options);
    }

    /**
     * Sends the delete as a query map, not a form body, and returns the server's plain string.
     */
    @Override
    public Observable<BaseResponseBean<String>> deleteConsultMessages(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().deleteConsultMessages(options);
    }
}
