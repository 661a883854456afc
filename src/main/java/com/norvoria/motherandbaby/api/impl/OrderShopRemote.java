package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ShopApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

/**
 * 商品订单相关接口实现
 *
 */
public class OrderShopRemote implements ShopApi {


    /**
     * Order creation and shop verification both post form bodies. Every field is built by the
     * caller; none is added here.
     */
    @Override
    public g_2<BaseResponseBean<PointProductOrder>> createPointOrder(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().createPointOrder(bodys);
    }

    @Override
    public g_2<BaseResponseBean<VerifyShop>> verifyShop(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().verifyShop(bodys);
    }

    /**
     * Takes no arguments. XhxnGiftRemote.queryAddresses calls this same endpoint.
     */
    @Override
    public g_2<BaseResponseBean<List<ReceivingAddress>>> getReceivingAddresses() {
        return MemberHttpClient.getInstance().getMemberApi().getReceivingAddresses();
    }
}
