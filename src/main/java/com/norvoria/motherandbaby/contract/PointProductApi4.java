/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of PointProduct.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public interface PointProductApi4 {
    Observable<BaseResponseBean<List<PointProduct>>> fetchPointProducts(
            Map<String, Object> map
    );
}
