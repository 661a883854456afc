/*
 * Reads product trial application data as one ProTrialBean by passing the parameter map unchanged
 * to the member API's getProductTrialApply call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ProTrialBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * @desc    : 试用
 */
public class ProTrialApi implements com.norvoria.motherandbaby.contract.ProTrialApi {

    @Override
    public Observable<BaseResponseBean<ProTrialBean>> getProTrial(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getProductTrialApply(param);
    }
}
