/*
 * Satisfies ActionEvaluateApi by handing the caller's parameter map to the member client's
 * getProductTrialReport and returning its Observable untouched. The class holds no state.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ActionEvaluateApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;

import java.util.Map;

public class ActionEvaluateApiImpl2 implements ActionEvaluateApi {

    @Override
    public Observable<BaseResponseBean<ActionProEvaluate>> getProCommentEvaluate(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getProductTrialReport(params);
    }
}
