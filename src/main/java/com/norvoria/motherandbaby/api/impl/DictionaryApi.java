/*
 * Retrieves dictionary detail by forwarding the caller's parameter map to the member API. The
 * reply is one DictionaryDetail, not a list, and it is returned without transformation.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class DictionaryApi implements com.norvoria.motherandbaby.contract.DictionaryApi {
    @Override
    public Observable<BaseResponseBean<DictionaryDetail>> fetchDictionaryDetail(Map<String,Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getDictionaryDetail(param);
    }
}
