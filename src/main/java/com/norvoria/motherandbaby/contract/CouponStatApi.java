package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.consulta.CouponStaBean;

import java.util.Map;

/**
 * @ClassName: CouponStatApi
 * @Description 优惠券统计接口
 */
public interface CouponStatApi {
    /**
     * 优惠券统计
     */
    io.reactivex.Observable<BaseResponseBean<CouponStaBean>> getCouponStats(Map<String, Object> params);
}
