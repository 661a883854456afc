/*
 * Serves PelvicRelate lists under PelvicTestService by forwarding the query map unchanged and
 * returning the member API's Observable, with no subscription here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.contract.PelvicTestService;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * Makes the same getPelvicRecommendations call as PelvicTestRepository2, exposed here under the
 * PelvicTestService contract.
 */
public class PelvicRelateRepository implements PelvicTestService {
    @Override
    public Observable<BaseResponseBean<List<PelvicRelate>>> getPelvicRelates(Map<String, Object> map) {
        // Any change to the query keys or response type of getPelvicRecommendations affects this
        // class and PelvicTestRepository2 alike.
        return MemberHttpClient.getInstance().getMemberApi().getPelvicRecommendations(map);
    }
}
