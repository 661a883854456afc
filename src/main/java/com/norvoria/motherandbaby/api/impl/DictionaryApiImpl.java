/*
 * Loads dictionary categories, each carrying DictionaryDetail entries, by forwarding the caller's
 * query map to the member API from MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.DictionaryApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;

import java.util.List;
import java.util.Map;

/**
 * DictionaryApiImpl（获取字典列表）
 */
public class DictionaryApiImpl implements DictionaryApi2 {
    /**
     * Despite its name, this calls getDictionaryEntries; the member API's getDictionaryCategories
     * is the call CategoryListApiImpl.getCommonCategories makes.
     */
    @Override
    public Observable<BaseResponseBean<List<CommonCategory<DictionaryDetail>>>> getDictionaryCategories(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getDictionaryEntries(params);
    }
}
