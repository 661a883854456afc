package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.CartApi;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 积分商城
 */

public class PointCartApi implements CartApi {

    @Override
    public Observable<BaseResponseBean<List<PointProduct>>> fetchCartProducts(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getShoppingCart(param);
    }

    /**
     * The delete reply stays a raw JsonObject, so callers read fields by name.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> deleteShoppingCart(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().deleteShoppingCart(param);
    }

    /**
     * The cart update is sent with form bodies, while the two calls above take a map.
     */
    @Override
    public Observable<BaseResponseBean<CartNum>> updateShoppingCart(FormBodys baseParam) {
        return MemberHttpClient.getInstance().getMemberApi().updateShoppingCart(baseParam);
    }
}
