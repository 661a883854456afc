/*
 * Declares one query that returns an Observable of a single wrapped ProductTrial object, not a
 * list, from a parameter map.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ProductTrial;

import java.util.Map;

public interface ProductTrialApi {

    /**
     * 获取产品试用数据
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<ProductTrial>> fetchProductTrial(Map<String, Object> params);
}
