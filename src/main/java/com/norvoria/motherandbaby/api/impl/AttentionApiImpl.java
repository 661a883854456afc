/*
 * Bridges AttentionService to the member client with two calls: a list query keyed by a parameter
 * map, and a follow action sent as a form body. Nothing is cached between calls, and each method
 * fetches the client singleton afresh.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.AttentionService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;
import java.util.Map;

public class AttentionApiImpl implements AttentionService {

    /**
     * The list load. Parameters are
     * forwarded unchanged, and the list is returned as delivered.
     */
    @Override
    public Observable<BaseResponseBean<List<AttentionBean>>> getAttentions(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getFollowers(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> postFollow(FormBodys form) {
        // The follow reply is typed as a plain string, and no list is returned or refreshed here.
        return MemberHttpClient.getInstance().getMemberApi().postFollow(form);
    }
}
