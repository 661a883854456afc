/*
 * Implements XhProductApi with one pass-through: the options map goes unchanged to the member
 * API's getXhPeriodInfo, and the Observable of a single XhXnProductBean is returned as is.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.XhProductApi;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

public class XhXnProductApiImpl implements XhProductApi {

    @Override
    public Observable<BaseResponseBean<XhXnProductBean>> fetchXhProduct(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getXhPeriodInfo(options);
    }
}
