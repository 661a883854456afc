/*
 * Declares one query: a name-to-value parameter map goes in, and an Observable emits a
 * BaseResponseBean wrapping a single MomChange.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.MomChange;

import java.util.Map;

/**
 * 妈妈变化接口服务类
 *
 */
public interface MomChangeService {
    Observable<BaseResponseBean<MomChange>> getMomChange(Map<String, Object> map);
}
