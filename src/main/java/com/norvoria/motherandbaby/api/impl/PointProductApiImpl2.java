/*
 * Lists points-shop goods, products and product categories, each fetched by passing the query map
 * to a member API list call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PointProductApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public class PointProductApiImpl2 implements PointProductApi3 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> getPointProducts(Map<String, Object> map) {
        // Uses the same getPointProducts call as PointProductListApiImpl.fetchPointProducts, so
        // both send the same request for the same map.
        return MemberHttpClient.getInstance().getMemberApi().getPointProducts(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<CategoryProduct>>> getCategoryProducts(Map<String, Object> map) {
        // getCategoryProducts maps onto getProductCategories.
        return MemberHttpClient.getInstance().getMemberApi().getProductCategories(map);
    }
}
