/*
 * One search request that takes a parameter map and returns an RxJava Observable of the wrapped
 * result.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.bean.SearchResultBean;

import java.util.Map;

/**
 * @ClassName: SearchApi
 */
public interface SearchApi {
    io.reactivex.Observable<BaseResponseBean<SearchResultBean>> searchResults(Map<String, Object> map);
}
