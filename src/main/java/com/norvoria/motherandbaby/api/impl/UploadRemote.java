/*
 * Sends a generic form for SimpleSubmitApi, and every submission goes to the updateBabies endpoint
 * whatever the form contains.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.SimpleSubmitApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class UploadRemote implements SimpleSubmitApi {
    /**
     * Answers with a plain string body.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitForm(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateBabies(bodys);
    }
}
