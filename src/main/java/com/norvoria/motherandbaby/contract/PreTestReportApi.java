/*
 * Declares one read that takes no parameters and returns an Observable of BaseResponseBean
 * wrapping PreTestReportData.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

public interface PreTestReportApi {
    Observable<BaseResponseBean<PreTestReportData>> fetchPreTestReport(
    );
}
