package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;

import java.util.List;
import java.util.Map;

/**
 * Club calls. Main data, banners and coupons each take a params map. The coupon claim takes FormBodys
 * and returns only a String payload.
 */
public interface ClubMainApi {
    io.reactivex.Observable<BaseResponseBean<ClubMain>> getClubMain(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> receiveCoupon(FormBodys bodys);

    io.reactivex.Observable<BaseResponseBean<List<XmxbBanner>>> getClubBanners(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<List<ClubCoupon>>> getClubCoupons(Map<String, Object> params);
}
