/*
 * Fetches the pre-test report for PreTestReportApi from getPreTestReport, a call with no
 * arguments, so no parameters are sent from here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PreTestReportApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

public class PreTestRemote implements PreTestReportApi {

    /**
     * One PreTestReportData per response.
     */
    @Override
    public Observable<BaseResponseBean<PreTestReportData>> fetchPreTestReport() {
        return MemberHttpClient.getInstance().getMemberApi().getPreTestReport();
    }
}
