/*
 * Fetches consultation data, meaning the question list and the department list, by forwarding a
 * query map to the shared member API client for each.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ConsultApi;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * Unlike the other API classes here, it extends BaseModel, but neither of its methods uses
 * anything it inherits.
 */
public class ConsultaApi extends BaseModel implements ConsultApi {
    @Override
    public Observable<BaseResponseBean<List<ProblemBean>>> getProblemList(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getQuestions(param);
    }

    @Override
    public Observable<BaseResponseBean<List<DepartmentBean>>> getDepartmentList(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getDepartments(param);
    }

}
