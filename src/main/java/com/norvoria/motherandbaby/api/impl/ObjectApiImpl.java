/*
 * Submits ovulatory period data as a form body to the member API and returns the response with an
 * untyped Object payload.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ObjectApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class ObjectApiImpl implements ObjectApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<Object>> submitOvulatoryPeriod(FormBodys body) {
        // Because the payload is typed Object, callers have to cast whatever comes back.
        return MemberHttpClient.getInstance().getMemberApi().submitOvulatoryPeriod(body);
    }
}
