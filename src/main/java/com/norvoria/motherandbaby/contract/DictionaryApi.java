/*
 * Declares one detail query: a parameter map goes in, and an Observable of a wrapped
 * DictionaryDetail, the type DictionaryView displays, comes out.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;

import java.util.Map;

public interface DictionaryApi {

    Observable<BaseResponseBean<DictionaryDetail>> fetchDictionaryDetail(Map<String, Object> params);
}
