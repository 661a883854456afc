/*
 * View callback that receives coupon statistics as one object rather than a list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.CouponStaBean;

/**
 * @ClassName: CouponStatView
 * @Description 优惠券统计view
 */
public interface CouponStatView extends BaseView {
    void showCouponStat(CouponStaBean couponStaBean);

}
