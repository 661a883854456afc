/*
 * One view callback that receives a single PreTestReportData, the payload type of
 * PreTestReportApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

public interface PreTestReportView extends BaseView {
    void showPreTestReport(
            PreTestReportData entity
    );
}
