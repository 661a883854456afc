package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubMainApi;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 俱乐部首页
 */

public class ClubXmxbApi implements ClubMainApi {

    /**
     * This makes the same getClubStores call as ClubMainApi.fetchClubMain.
     */
    @Override
    public Observable<BaseResponseBean<ClubMain>> getClubMain(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getClubStores(param);
    }

    /**
     * The coupon claim result is only a string. The form bodies are forwarded unchanged.
     */
    @Override
    public Observable<BaseResponseBean<String>> receiveCoupon(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().receiveCoupon(formBodys);
    }

    /**
     * This uses the same getSystemBanners call as HomeApi.getBannerList, so param alone must select
     * club banners.
     */
    @Override
    public Observable<BaseResponseBean<List<XmxbBanner>>> getClubBanners(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getSystemBanners(param);
    }

    /**
     * Coupons come back as a list. The map is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubCoupon>>> getClubCoupons(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getStoreCoupons(param);
    }

}
