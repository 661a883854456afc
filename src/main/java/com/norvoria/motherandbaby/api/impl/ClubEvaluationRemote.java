/*
 * Implements EvaluationApi as two read-only pass-throughs to the member API, one for aggregate
 * evaluation statistics and one for the comment list; the params map is forwarded unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.EvaluationApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

public class ClubEvaluationRemote implements EvaluationApi {
    /**
     * Returns a single EvaluationSta from getServiceEvaluationStats.
     */
    @Override
    public Observable<BaseResponseBean<EvaluationSta>> getEvaluationStatistics(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceEvaluationStats(params);
    }

    /**
     * Comments come from getServiceEvaluations, and params is passed through without added keys.
     */
    @Override
    public Observable<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceEvaluations(params);
    }
}
