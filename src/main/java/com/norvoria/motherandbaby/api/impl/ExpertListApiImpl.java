/*
 * Lists the user's experts by passing the query map unchanged to the member API obtained from
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ExpertApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;

import java.util.List;
import java.util.Map;

/**
 * ExpertListApiImpl（获取专家列表）
 */
public class ExpertListApiImpl implements ExpertApi2 {
    /**
     * Method and member call share the name getMyExperts; the reply is a list of ExpertBean.
     */
    @Override
    public Observable<BaseResponseBean<List<ExpertBean>>> getMyExperts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyExperts(params);
    }
}
