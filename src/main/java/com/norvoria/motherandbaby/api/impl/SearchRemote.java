/*
 * Implements SearchApi with one call that forwards the map unchanged to searchHome and returns its
 * Observable of a single SearchResultBean.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.SearchApi;
import com.norvoria.motherandbaby.entity.bean.SearchResultBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class SearchRemote implements SearchApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<SearchResultBean>> searchResults(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().searchHome(parmas);
    }
}
