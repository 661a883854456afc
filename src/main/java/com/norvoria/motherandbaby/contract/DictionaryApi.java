package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;

import java.util.Map;

public interface DictionaryApi {

    /**
     * Yields one DictionaryDetail, the type DictionaryView.showDictionaryDetail takes.
     */
    g_2<BaseResponseBean<DictionaryDetail>> fetchDictionaryDetail(Map<String, Object> params);
}
