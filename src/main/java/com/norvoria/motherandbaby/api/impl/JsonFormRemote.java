/*
 * Submits the baby relationship form through the member API and hands back the raw Gson JsonObject
 * response, leaving callers to pick out fields themselves.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.JsonObjectApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class JsonFormRemote implements JsonObjectApi {
    /**
     * No typed bean is mapped here.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> submitBabyRelationship(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitBabyRelationship(bodys);
    }
}
