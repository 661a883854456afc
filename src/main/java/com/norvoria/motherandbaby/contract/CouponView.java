/*
 * View callback that receives a list of coupons to show.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;

import java.util.List;

/**
 * @ClassName: CouponView
 * @Description 优惠券
 */
public interface CouponView extends BaseView {
  /**
   * Called with the coupon list result.
   */
  void showCoupons(List<CouponBean> couponBeans);

}
