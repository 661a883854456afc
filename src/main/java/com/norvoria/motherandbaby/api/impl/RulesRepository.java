/*
 * Fetches a rules document as a RulesInfo through the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RulesApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

import java.util.Map;

public class RulesRepository implements RulesApi {
    /**
     * Uses the same member api getRulesDocument call as RulesInfoRepository.fetchRules.
     */
    @Override
    public Observable<BaseResponseBean<RulesInfo>> getRules(Map<String, Object> param) {
        // The map is passed to getRulesDocument without change, so every key the request needs
        // must be put in it by the caller.
        return MemberHttpClient.getInstance().getMemberApi().getRulesDocument(param);
    }
}
