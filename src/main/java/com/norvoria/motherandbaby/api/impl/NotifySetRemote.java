/*
 * Implements NotifySetApi by relaying to the member API. One read returns the NotifySet list and
 * two writes return String payloads, and each Observable is returned unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.NotifySetApi;
import com.norvoria.motherandbaby.entity.personal.NotifySet;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * updateVaccineController and updateMessageController are separate endpoints. Both take form bodies and return a
 * String, and the list read uses a query map.
 */
public class NotifySetRemote implements NotifySetApi {

    /**
     * saveNotifySet writes through updateVaccineController, the same controller whose list
     * getNotifySets reads via getVaccineController.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> saveNotifySet(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateVaccineController(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<NotifySet>>> getNotifySets(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVaccineController(params);
    }

    /**
     * updateNotifySet goes to updateMessageController instead, so the two save methods reach
     * different settings endpoints despite their similar names.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateNotifySet(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateMessageController(params);
    }
}
