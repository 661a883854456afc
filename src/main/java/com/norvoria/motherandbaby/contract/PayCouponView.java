/*
 * Callbacks for PayCouponApi's two results: a PayBean from the payment submission and a CouponBean
 * list from the coupon query.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.tools.payresult.PayBean;

import java.util.List;

public interface PayCouponView extends BaseView {

    // 显示支付结果
    void showPayResult(PayBean payResult);

    // 显示优惠卷列表
    void showCoupons(List<CouponBean> lists);
}
