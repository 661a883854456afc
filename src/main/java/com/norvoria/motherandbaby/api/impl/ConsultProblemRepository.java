/*
 * Serves the free-question consultation flow by loading an expert, obtaining an upload token and
 * submitting a question, each through one member api call. The methods keep no state between them,
 * so this class imposes no order on the calls.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ExpertApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.Map;

public class ConsultProblemRepository implements ExpertApi {
    @Override
    public Observable<BaseResponseBean<ExpertBean>> getExpert(Map<String, Object> param) {
        // This is the same getExpert call that ConsultRepository.getExpert makes, so both yield
        // the same ExpertBean type.
        return MemberHttpClient.getInstance().getMemberApi().getExpert(param);
    }

    /**
     * Takes no parameters, and the Qiniu upload token comes back as a String payload.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }

    @Override
    public Observable<BaseResponseBean<ProblemBean>> submitProblem(FormBodys body) {
        // Question submission routes to submitFreeQuestion and yields a ProblemBean.
        return MemberHttpClient.getInstance().getMemberApi().submitFreeQuestion(body);
    }
}
