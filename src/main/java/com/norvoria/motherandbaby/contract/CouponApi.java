package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: CouponApi
 * @Description 优惠券查询
 */
public interface CouponApi {

  /**
   *优惠券查询
   */
  io.reactivex.Observable<BaseResponseBean<List<CouponBean>>> getCoupons (Map<String, Object> map);

}
