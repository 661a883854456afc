/*
 * Implements CategoryProductApi by forwarding the params map unchanged to getProductCategories and
 * returning its Observable, so whatever keys the server needs must already be in the map.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.CategoryProductApi;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class CategoryProductRemote implements CategoryProductApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<CategoryProduct>>> getCategoryProducts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getProductCategories(params);
    }
}
