/*
 * Submits a pelvic test report as a form body through the member api's submitPelvicReport call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PelvicTestApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

public class PelvicTestRepository implements PelvicTestApi {
    /**
     * Submission returns a PelvicTestBean, whereas PelvicFormRepository.updatePelvicSolution returns
     * only a String.
     */
    @Override
    public Observable<BaseResponseBean<PelvicTestBean>> submitPelvicTest(FormBodys body) {
        // The FormBodys goes out unchanged, and nothing is done to the result before the caller
        // subscribes.
        return MemberHttpClient.getInstance().getMemberApi().submitPelvicReport(body);
    }
}
