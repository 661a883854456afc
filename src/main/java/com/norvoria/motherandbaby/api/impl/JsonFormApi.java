/*
 * Submits a form and keeps the reply as a raw Gson JsonObject, so callers read its fields by name.
 * The form bodies are sent to the member API's submitJournal call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * @desc    : json 表单提交
 */
public class JsonFormApi implements com.norvoria.motherandbaby.contract.JsonFormApi {

    @Override
    public Observable<BaseResponseBean<JsonObject>> submitJsonForm(FormBodys json) {
        return MemberHttpClient.getInstance().getMemberApi().submitJournal(json);
    }

}
