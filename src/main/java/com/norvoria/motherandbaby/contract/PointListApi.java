/*
 * Declares one call that takes a parameter map and returns an Observable of a wrapped PointProduct
 * list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public interface PointListApi {

    io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> fetchPointProductList(Map<String,Object> params);

}
