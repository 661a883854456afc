package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;
import java.util.Map;

/**
 * ClubApiImpl（获取收货地址列表、获取用户优惠券列表、创建会所服务订单）
 */
public class ClubApiImpl implements ClubApi3 {
    /**
     * Makes the same getAddresses call as AddressApiImpl and takes no parameters.
     */
    @Override
    public Observable<BaseResponseBean<List<ReceivingAddress>>> fetchAddresses() {
        return MemberHttpClient.getInstance().getMemberApi().getAddresses();
    }

    /**
     * Uses getMemberCoupons, not the getCoupons call in CouponListApiImpl; params pass through
     * unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubCoupon>>> fetchCoupons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMemberCoupons(params);
    }

    /**
     * Uses submitServiceOrder, a different call from ClubOrderApiImpl.submitAfterSale, though both
     * return ClubServiceOrder.
     */
    @Override
    public Observable<BaseResponseBean<ClubServiceOrder>> createServiceOrder(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitServiceOrder(formBodys);
    }
}
