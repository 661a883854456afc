/*
 * Fetches hot search labels by forwarding the parameter map to the member client's
 * getLessonSearchKeyword and returning the single SearchLabel result as is. The class keeps no
 * state.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.SearchLabelService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.SearchLabel;

import java.util.Map;

public class SearchApiImpl implements SearchLabelService {
    @Override
    public Observable<BaseResponseBean<SearchLabel>> getHotLabels(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonSearchKeyword(params);
    }
}
