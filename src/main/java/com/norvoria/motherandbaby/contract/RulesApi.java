/*
 * Declares one request that returns a single RulesInfo object for the given parameter map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

import java.util.Map;

/**
 *描 述：规则信息
 */
public interface RulesApi {

    io.reactivex.Observable<BaseResponseBean<RulesInfo>> getRules(Map<String, Object> mapParam);
}
