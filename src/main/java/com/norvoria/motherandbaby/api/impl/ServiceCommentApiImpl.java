/*
 * Reads the evaluation of a service by forwarding the caller's query map to the member API
 * obtained from MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ServiceCommentApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.Map;

/**
 * ServiceCommentApiImpl（获取服务评论信息）
 */
public class ServiceCommentApiImpl implements ServiceCommentApi {
    /**
     * Maps to getServiceEvaluation and returns one ServiceComment.
     */
    @Override
    public Observable<BaseResponseBean<ServiceComment>> getServiceComment(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceEvaluation(params);
    }
}
