/*
 * Declares two RxJava queries on string-keyed parameter maps, one emitting a PointProduct list and
 * the other a CategoryProduct list, both inside BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public interface PointProductApi3 {

    io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> getPointProducts(Map<String, Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<CategoryProduct>>> getCategoryProducts(Map<String, Object> maps);

}
