/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of PointService.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.PointService;

import java.util.List;
import java.util.Map;

public interface PointServiceListApi {
    Observable<BaseResponseBean<List<PointService>>> fetchPointServices(
            Map<String, Object> map
    );
}
