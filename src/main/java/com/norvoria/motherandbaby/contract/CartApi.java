package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

/**
 * Cart count is posted as a form; the product list is fetched with a query map.
 */
public interface CartApi {

    b.a.g_2<BaseResponseBean<CartNum>> fetchCartNum(FormBodys formBodys);

    /**
     * The reply stays a raw JsonObject, so callers read its fields by name.
     */
    b.a.g_2<BaseResponseBean<JsonObject>> fetchCartInfo(Map<String,Object> params);

    b.a.g_2<BaseResponseBean<List<PointProduct>>> fetchCartProducts(Map<String, Object> params);

}
