/*
 * Sends three unrelated form submissions, a scan-course update, an activity sign-up and an expert
 * binding, each to its own member api call with a String result.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.FormRequestApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;

public class FeedbackRepository implements FormRequestApi {
    @Override
    public Observable<BaseResponseBean<String>> updateScanCourse(FormBodys body) {
        // Each method here forwards its FormBodys untouched, and the String payload is whatever
        // the server returns.
        return MemberHttpClient.getInstance().getMemberApi().updateScanCourse(body);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitActivitySign(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitActivitySign(body);
    }

    @Override
    public Observable<BaseResponseBean<String>> bindExpert(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().bindExpert(body);
    }
}
