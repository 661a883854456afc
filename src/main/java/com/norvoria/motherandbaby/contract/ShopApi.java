/*
 * Declares a parameterless query for ReceivingAddress entries and two form-body calls, one
 * emitting a PointProductOrder and one a VerifyShop; ShopView has one callback per payload.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

public interface ShopApi {

    /**
     * Takes no parameters, unlike the two form-body calls below.
     */
    io.reactivex.Observable<BaseResponseBean<List<ReceivingAddress>>> getReceivingAddresses();

    //创建积分订单
    io.reactivex.Observable<BaseResponseBean<PointProductOrder>> createPointOrder(FormBodys body);

    //验证订单
    io.reactivex.Observable<BaseResponseBean<VerifyShop>> verifyShop(FormBodys body);
}
