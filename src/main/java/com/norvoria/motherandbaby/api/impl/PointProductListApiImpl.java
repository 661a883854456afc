/*
 * Lists points-shop products by passing the query map to the member API's getPointProducts call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PointProductApi4;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public class PointProductListApiImpl implements PointProductApi4 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> fetchPointProducts(Map<String, Object> map) {
        // Uses the same call as PointProductApiImpl2.getPointProducts; only the contract method
        // name differs.
        return MemberHttpClient.getInstance().getMemberApi().getPointProducts(map);
    }
}
