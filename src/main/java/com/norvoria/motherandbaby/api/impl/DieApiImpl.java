/*
 * Implements ServiceCommentService as four independent pass-throughs to the member client. Two are
 * form-body writes that return a string, and two are parameter-map reads for a DieBean and a
 * ServiceComment list. No state is shared, and no call needs another to run first.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ServiceCommentService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

public class DieApiImpl implements ServiceCommentService {
    @Override
    public Observable<BaseResponseBean<String>> convertCount(FormBodys form) {
        // convertCount forwards to exchangeFlowers under a different name, and the form body is
        // passed on unchanged.
        return MemberHttpClient.getInstance().getMemberApi().exchangeFlowers(form);
    }

    @Override
    public Observable<BaseResponseBean<DieBean>> getDieDetails(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getStoreStaff(params);
    }

    /**
     * Comment listing is a separate request from getStoreStaff, and nothing here merges the two
     * responses.
     */
    @Override
    public Observable<BaseResponseBean<List<ServiceComment>>> getMealComments(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceEvaluations(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> sendFlower(FormBodys form) {
        // sendFlower maps to submitFlowerPresent, a request separate from the exchangeFlowers call
        // that convertCount makes.
        return MemberHttpClient.getInstance().getMemberApi().submitFlowerPresent(form);
    }
}
