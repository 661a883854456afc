/*
 * Reads a pelvic test report and updates the pelvic solution through the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.PelvicTestApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

import java.util.Map;

public class PelvicFormRepository implements PelvicTestApi2 {
    @Override
    public Observable<BaseResponseBean<PelvicTestBean>> getPelvicTest(Map<String, Object> param) {
        // Reads through getPelvicReport and yields the same PelvicTestBean type that
        // PelvicTestRepository.submitPelvicTest returns.
        return MemberHttpClient.getInstance().getMemberApi().getPelvicReport(param);
    }

    /**
     * Routes to updatePelvicSolution and returns only a String, unlike
     * PelvicTestRepository.submitPelvicTest.
     */
    @Override
    public Observable<BaseResponseBean<String>> updatePelvicSolution(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().updatePelvicSolution(body);
    }
}
