/*
 * Fetches the milk dictionary home data by passing the query map to getMilkDictionaryHome and
 * returning a single MilkDictionaryMain.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.MilkDictionaryApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.MilkDictionaryMain;

import java.util.Map;

public class MilkDictionaryMainApiImpl implements MilkDictionaryApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<MilkDictionaryMain>> queryMilkDictionary(Map<String, Object> map) {
        // One object, not a list, comes back for the home view.
        return MemberHttpClient.getInstance().getMemberApi().getMilkDictionaryHome(map);
    }
}
