package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

/**
 * 作品接口服务类
 *
 */
public interface WorkService {
    /**
     * Work lists are queried with a loosely typed parameter map.
     */
    g_2<BaseResponseBean<List<WorkBean>>> getWorks(Map<String, Object> map);

    /**
     * Status is read with a query map and comes back as a string, not a bean.
     */
    g_2<BaseResponseBean<String>> getWorkStatus(Map<String, Object> map);

    /**
     * Work submission returns only a string result.
     */
    g_2<BaseResponseBean<String>> submitWork(FormBodys requestBody);
}
