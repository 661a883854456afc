/*
 * Submits a form whose reply is only a string. The form bodies are sent to submitEducationComment,
 * so every submitForm call made through this class reaches that one member API call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormSubmitApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * @desc    : 表单提交
 */
public class StringFormApi implements FormSubmitApi {

    @Override
    public Observable<BaseResponseBean<String>> submitForm(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationComment(formBodys);
    }

}
