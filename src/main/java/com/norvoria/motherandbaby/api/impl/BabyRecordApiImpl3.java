/*
 * Adapts the BabyRecordApi3 contract to the shared member API. The query map goes straight to
 * getAnniversaries, and the resulting Observable returns to the caller without being subscribed.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.BabyRecordApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;
import java.util.Map;

public class BabyRecordApiImpl3 implements BabyRecordApi3 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<BabyRecordEntity>>> fetchBabyRecords(Map<String, Object> map) {
        // No client is held in a field; the member API is looked up on each call.
        return MemberHttpClient.getInstance().getMemberApi().getAnniversaries(map);
    }
}
