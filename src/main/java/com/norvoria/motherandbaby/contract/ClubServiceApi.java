package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

/**
 * 服务的网路请求等接口
 */
public interface ClubServiceApi {

    /**
     * The service and its coupons are fetched with separate Map bodies.
     */
    g_2<BaseResponseBean<ClubService>> getClubService(Map<String, Object> body);

    g_2<BaseResponseBean<List<ClubCoupon>>> getServiceCoupons(Map<String, Object> body);
    /**
     * Comments and orders are sent as FormBodys, and each returns only a String.
     */
    g_2<BaseResponseBean<String>> submitServiceComment(FormBodys body);
    g_2<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String, Object> body);
    g_2<BaseResponseBean<String>> submitServiceOrder(FormBodys body);
}
