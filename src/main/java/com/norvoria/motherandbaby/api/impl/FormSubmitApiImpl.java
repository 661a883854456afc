/*
 * Adds and updates baby entries and fetches an upload token, handing each call to the member API
 * held by MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

/**
 * Form-body add-baby and update-babies calls, plus a Qiniu token call shared with
 * ClubOrderApiImpl.getQiniuToken; each forwards its argument unchanged.
 */
public class FormSubmitApiImpl implements FormApi {
    /**
     * The whole baby form is built by the caller; the reply is a plain String.
     */
    @Override
    public Observable<BaseResponseBean<String>> addBaby(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().addBaby(formBodys);
    }

    /**
     * Sends the form unchanged to updateBabies; no fields are checked or filled in here.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateBabies(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateBabies(formBodys);
    }

    /**
     * Takes no arguments; the token arrives as the String payload of the response.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }
}
