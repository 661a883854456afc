/*
 * Declares two calls: VersionInfo fetched with no arguments, and RulesInfo fetched with a
 * parameter map, each wrapped in a BaseResponseBean Observable.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.entity.VersionInfo;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;

import java.util.Map;

public interface VersionRulesApi {

    io.reactivex.Observable<BaseResponseBean<VersionInfo>> fetchVersion();

    io.reactivex.Observable<BaseResponseBean<RulesInfo>> fetchRules(Map<String,Object> params);

}
