/*
 * Fetches the consult process steps for ConsultProcessApi by forwarding the query map to the
 * member API's getAfterSaleNegotiation endpoint and returning its Observable as is.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ConsultProcessApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;

import java.util.List;
import java.util.Map;

public class ConsultProcessRemote implements ConsultProcessApi {
    /**
     * No defaults are added, so callers supply every query key.
     */
    @Override
    public Observable<BaseResponseBean<List<ConsultProcess>>> fetchConsultProcess(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getAfterSaleNegotiation(params);
    }
}
