/*
 * Fetches knowledge category stairs by forwarding the query map to getKnowledgeCategories and
 * returning the list Observable unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.KnowledgeStairApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeStair;

import java.util.List;
import java.util.Map;

public class KnowledgeStairApiImpl implements KnowledgeStairApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<KnowledgeStair>>> fetchKnowledgeStairs(Map<String, Object> map) {
        // The stair name in the contract corresponds to the categories call on the member API.
        return MemberHttpClient.getInstance().getMemberApi().getKnowledgeCategories(map);
    }
}
