/*
 * Implements ClubServiceApi as a thin pass-through to the member API. Each method takes either a
 * query map or FormBodys and returns the matching Observable without transforming it. No state is
 * kept, so the methods can be called in any order.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubServiceApi;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class ClubRemote implements ClubServiceApi {

    /**
     * The collection update returns only a String payload from the server, not a parsed order
     * object.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> updateServiceCollection(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().updateServiceCollection(params);
    }

    /**
     * Comments come from getServiceEvaluations, under a different name from the method's.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceEvaluations(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> receiveCoupon(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().receiveCoupon(params);
    }

    /**
     * getServiceCoupons reads from getStoreCoupons, so the map must carry whatever that
     * store-level endpoint expects.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ClubCoupon>>> getServiceCoupons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getStoreCoupons(params);
    }

    /**
     * getClubService maps to getClubOnlineService and yields one ClubService, not a list.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<ClubService>> getClubService(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getClubOnlineService(params);
    }
}
