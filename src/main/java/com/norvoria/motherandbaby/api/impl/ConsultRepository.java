/*
 * Reads an expert and a list of problems from the member api, one call each.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ExpertService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.List;
import java.util.Map;

public class ConsultRepository implements ExpertService {
    @Override
    public Observable<BaseResponseBean<ExpertBean>> getExpert(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getExpert(param);
    }

    @Override
    public Observable<BaseResponseBean<List<ProblemBean>>> getProblems(Map<String, Object> param) {
        // getProblems is backed by getAnswers, and the param map is passed through without change,
        // so paging or filter keys must be set by the caller.
        return MemberHttpClient.getInstance().getMemberApi().getAnswers(param);
    }
}
