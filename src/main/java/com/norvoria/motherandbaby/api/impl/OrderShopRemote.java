/*
 * Implements ShopApi for point orders: creating an order, verifying a shop address and listing
 * receiving addresses. Each method forwards to one member API call and returns its Observable
 * unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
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
     * Order creation returns the created PointProductOrder, the same bean PointOrderRemote lists.
     */
    @Override
    public Observable<BaseResponseBean<PointProductOrder>> createPointOrder(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().createPointOrder(bodys);
    }

    /**
     * verifyShop maps to verifyShopAddress with the form body.
     */
    @Override
    public Observable<BaseResponseBean<VerifyShop>> verifyShop(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().verifyShopAddress(bodys);
    }

    /**
     * Takes no params and shares getAddresses with XhxnGiftRemote.queryAddresses.
     */
    @Override
    public Observable<BaseResponseBean<List<ReceivingAddress>>> getReceivingAddresses() {
        return MemberHttpClient.getInstance().getMemberApi().getAddresses();
    }
}
