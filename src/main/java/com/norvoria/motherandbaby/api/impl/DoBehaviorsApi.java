/*
 * Lists behaviors for the BehaviorApi contract by passing the parameter map straight to the member
 * API's getBehaviorList call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BehaviorApi;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class DoBehaviorsApi implements BehaviorApi {
    /**
     * NaydoApi.getBehaviors returns a single DoBehaviors from getBehaviorDetail instead of this
     * list.
     */
    @Override
    public Observable<BaseResponseBean<List<DoBehaviors>>> fetchBehaviors(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getBehaviorList(param);
    }
}
