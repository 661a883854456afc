package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormRequestApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * All three methods send a form body to separate member api calls and return only a String
 * payload; nothing is validated locally.
 */
public class FeedbackRepository implements FormRequestApi {
    @Override
    public g_2<BaseResponseBean<String>> submitFormData(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitFormData(body);
    }

    @Override
    public g_2<BaseResponseBean<String>> submitFormRecord(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitFormRecord(body);
    }

    @Override
    public g_2<BaseResponseBean<String>> submitFormRequest(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitFormRequest(body);
    }
}
