/*
 * Declares one query that sends a parameter map and returns an Observable of a wrapped RulesInfo,
 * the type RulesView2 displays.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

import java.util.Map;

/**
 * Description : 规则
 */
public interface RulesApi2 {

    Observable<BaseResponseBean<RulesInfo>> fetchRules(Map<String, Object> params);

}
