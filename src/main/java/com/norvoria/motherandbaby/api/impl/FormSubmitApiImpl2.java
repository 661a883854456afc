/*
 * Submits a form body to the member API's submitConsultReview call and returns its String-typed
 * response Observable.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class FormSubmitApiImpl2 implements FormApi3 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> submitForm(FormBodys body) {
        // The generic submitForm name maps onto the consult review call only.
        return MemberHttpClient.getInstance().getMemberApi().submitConsultReview(body);
    }
}
