package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.RulesApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

import java.util.Map;

public class RulesInfoRepository implements RulesApi2 {
    /**
     * Named fetchRules, but it calls getRulesDocument, the same member api method that RulesRepository
     * uses.
     */
    @Override
    public Observable<BaseResponseBean<RulesInfo>> fetchRules(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getRulesDocument(param);
    }
}
