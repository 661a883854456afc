/*
 * A single query that takes a key-value parameter map and emits a BaseResponseBean wrapping one
 * MilkDictionaryMain object rather than a list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.MilkDictionaryMain;

import java.util.Map;

/**
 * 奶粉词典 API。
 */
public interface MilkDictionaryApi2 {

    io.reactivex.Observable<BaseResponseBean<MilkDictionaryMain>> queryMilkDictionary(Map<String, Object> params);
}
