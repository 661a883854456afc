package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.PointService;

import java.util.List;
import java.util.Map;

/**
 * Fetches the PointService list. Filters travel in the map.
 */
public interface PointServiceListApi {
    g_2<BaseResponseBean<List<PointService>>> fetchPointServices(
            Map<String, Object> map
    );
}
