package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * Point-shop calls. Order creation and verification send form bodies and return typed results.
 */
public interface ShopApi {

    /**
     * Addresses are fetched without parameters.
     */
    b.a.g_2<BaseResponseBean<List<ReceivingAddress>>> getReceivingAddresses();

    //创建积分订单
    b.a.g_2<BaseResponseBean<PointProductOrder>> createPointOrder(FormBodys body);

    //验证订单
    b.a.g_2<BaseResponseBean<VerifyShop>> verifyShop(FormBodys body);
}
