/*
 * Implements PelvicApi over four member API endpoints: a PelvicRelate list from
 * getPelvicRecommendations, one PelvicPlan from getPelvicSolution, the PelvicPlan list from
 * getPelvicSolutions, and saving a plan as a form body through updatePelvicSolution. Every method
 * forwards its argument unchanged and returns the endpoint's Observable, so callers own
 * subscription, threading and error handling.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.contract.PelvicApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class PelvicTestRepository2 implements PelvicApi {
    @Override
    public Observable<BaseResponseBean<List<PelvicRelate>>> getPelvicRelates(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getPelvicRecommendations(map);
    }

    @Override
    public Observable<BaseResponseBean<PelvicPlan>> getPelvicPlan(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getPelvicSolution(map);
    }

    @Override
    public Observable<BaseResponseBean<String>> savePelvicPlan(FormBodys formBody) {
        // Saving yields only a String result, not the saved PelvicPlan.
        return MemberHttpClient.getInstance().getMemberApi().updatePelvicSolution(formBody);
    }

    @Override
    public Observable<BaseResponseBean<List<PelvicPlan>>> getPelvicPlans(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getPelvicSolutions(map);
    }
}
