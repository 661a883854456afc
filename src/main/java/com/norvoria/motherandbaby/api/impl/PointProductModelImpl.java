/*
 * Extends BaseModel and implements ProductApi for a single points product: a query-map read that
 * returns one PointProduct, plus two form-body writes whose replies stay raw Gson JsonObject
 * values for the caller to inspect. The three calls keep no shared state and can run in any order.
 * Each fetches the MemberHttpClient instance and returns its Observable unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.ProductApi;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.PointProductModelImpl
 * 描述：专门负责积分产品相关网络协议实现的服务类<p/>
 *     1. 获取积分产品<p/>
 *     2. 提交表单<p/>
 *     3. 提交表单<p/>
 */
public class PointProductModelImpl extends BaseModel implements ProductApi {

    @Override
    public Observable<BaseResponseBean<PointProduct>> fetchProduct(Map<String, Object> options) {
        // Returns one PointProduct, unlike the list reads of PointProductApiImpl.
        return MemberHttpClient.getInstance().getMemberApi().getPointProduct(options);
    }

    /**
     * Favorite and add-to-cart both send a form body and get a raw JsonObject back, but they reach
     * different member API methods.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> addShopFavorite(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().addShopFavorite(bodys);
    }

    @Override
    public Observable<BaseResponseBean<JsonObject>> addToShoppingCart(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().addToShoppingCart(bodys);
    }
}
