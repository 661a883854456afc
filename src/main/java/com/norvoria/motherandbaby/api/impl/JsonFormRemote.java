package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.JsonObjectApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class JsonFormRemote implements JsonObjectApi {
    @Override
    public g_2<BaseResponseBean<JsonObject>> postJson(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().postJson(bodys);
    }
}
