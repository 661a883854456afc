package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.Map;

/**
 * Single product fetch uses a query map; favorite and add-to-cart post forms.
 */
public interface ProductApi {

    io.reactivex.Observable<BaseResponseBean<PointProduct>> fetchProduct(Map<String,Object> params);

    /**
     * Favorite and add-to-cart both return a raw JsonObject that is read by field name.
     */
    io.reactivex.Observable<BaseResponseBean<JsonObject>> addShopFavorite(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<JsonObject>> addToShoppingCart(FormBodys formBodys);

}
