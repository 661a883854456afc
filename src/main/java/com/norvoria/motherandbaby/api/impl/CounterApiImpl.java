package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.SubmitIdApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class CounterApiImpl implements SubmitIdApi {
    /**
     * Posts the body and yields the Long due date in the response, not a String.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<Long>> getDueDate(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().getDueDate(body);
    }
}
