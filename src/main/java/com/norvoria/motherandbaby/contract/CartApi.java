package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

/**
 * The cart update is sent as a form; the product list is fetched with a query map.
 */
public interface CartApi {

    io.reactivex.Observable<BaseResponseBean<CartNum>> updateShoppingCart(FormBodys formBodys);

    /**
     * The reply stays a raw JsonObject, so callers read its fields by name.
     */
    io.reactivex.Observable<BaseResponseBean<JsonObject>> deleteShoppingCart(Map<String,Object> params);

    io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> fetchCartProducts(Map<String, Object> params);

}
