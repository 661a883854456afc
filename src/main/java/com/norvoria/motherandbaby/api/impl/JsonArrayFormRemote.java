/*
 * Implements JsonArrayApi with two pass-through member API calls, and neither call touches its
 * input or the reply.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonArray;
import com.norvoria.motherandbaby.contract.JsonArrayApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class JsonArrayFormRemote implements JsonArrayApi {

    /**
     * The mood submission reply is a raw Gson JsonArray, so the caller must read its elements
     * itself instead of getting typed beans.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<JsonArray>> submitJourneyTaskMood(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().submitJourneyTaskMood(params);
    }

    /**
     * Backed by the member API's getQiniuToken call, the same one ConfigRemote.getQiniuToken and
     * TokenRemote.getQiniuToken make.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
