package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.tools.payresult.PayBean;

import java.util.List;
import java.util.Map;

/**
 * Description : 支付优惠券相关接口
 */
public interface PayCouponApi {

    /**
     * 支付
     *
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<PayBean>> submitPay(FormBodys formBodys);

    /**
     * 获取优惠券
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<CouponBean>>> fetchCoupons(Map<String, Object> params);
}
