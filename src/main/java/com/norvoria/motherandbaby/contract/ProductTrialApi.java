package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ProductTrial;

import java.util.Map;

/**
 * Yields one ProductTrial object for the given query map.
 */
public interface ProductTrialApi {

    /**
     * 获取产品试用数据
     *
     * @param params
     * @return
     */
    g_2<BaseResponseBean<ProductTrial>> fetchProductTrial(Map<String, Object> params);
}
