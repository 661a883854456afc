/*
 * Handles payment submission and coupon lookup, each through a single member api call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PayCouponApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.tools.payresult.PayBean;

import java.util.List;
import java.util.Map;

/**
 * 说明 :支付 和 优惠券
 */
public class PaymentRepository implements PayCouponApi {
    @Override
    public Observable<BaseResponseBean<PayBean>> submitPay(FormBodys formBodys) {
        // Payment goes to submitQuestionFee, so this payment path is the question-fee one; the
        // PayBean is passed on unchanged.
        return MemberHttpClient.getInstance().getMemberApi().submitQuestionFee(formBodys);
    }

    @Override
    public Observable<BaseResponseBean<List<CouponBean>>> fetchCoupons(Map<String, Object> param) {
        // Coupons come from getMyCoupons with the caller's map.
        return MemberHttpClient.getInstance().getMemberApi().getMyCoupons(param);
    }
}
