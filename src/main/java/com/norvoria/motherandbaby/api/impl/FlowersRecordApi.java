/*
 * Loads flower records as a list from the member API's getStaffFlowers call. The parameter map is
 * forwarded unchanged and the Observable is returned without transformation.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.FlowersRecord;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class FlowersRecordApi implements com.norvoria.motherandbaby.contract.FlowersRecordApi {

    @Override
    public Observable<BaseResponseBean<List<FlowersRecord>>> fetchFlowersRecords(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getStaffFlowers(param);
    }
}
