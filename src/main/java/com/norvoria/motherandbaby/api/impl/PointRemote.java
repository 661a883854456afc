package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.PointProductApi2;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class PointRemote implements PointProductApi2 {

    /**
     * The reply comes back as a raw JsonObject, so callers must read its fields themselves. The
     * list, by contrast, is typed as PointProduct.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<JsonObject>> deleteShopFavorite(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteShopFavorite(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> getShopFavorites(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getShopFavorites(params);
    }
}
