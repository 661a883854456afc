/*
 * Runs a consultation search by handing the caller's query map to the member API obtained from
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ConsultaSearchApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;

import java.util.Map;

/**
 * ConsultaSearchApiImpl（搜索咨询）
 */
public class ConsultaSearchApiImpl implements ConsultaSearchApi {
    /**
     * Params go unchanged to searchConsultation, and the result is one ConsultaSearchBean rather
     * than a list.
     */
    @Override
    public Observable<BaseResponseBean<ConsultaSearchBean>> searchConsulta(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().searchConsultation(params);
    }
}
