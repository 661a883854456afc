/*
 * Adapts AttentionApi onto the member API client, forwarding each call straight through with its
 * argument and returning the resulting Observable untouched.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.AttentionApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;
import java.util.Map;

public class AttentionRemote implements AttentionApi {
    /**
     * The attention list is read from the getFans endpoint with the caller's query map.
     */
    @Override
    public Observable<BaseResponseBean<List<AttentionBean>>> fetchAttentions(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getFans(params);
    }

    /**
     * Posting an attention goes to postFollow with the form body and answers with a string.
     */
    @Override
    public Observable<BaseResponseBean<String>> postAttention(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().postFollow(bodys);
    }
}
