package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

public interface PreTestReportApi {
    /**
     * Takes no parameters. The reply is a single PreTestReportData.
     */
    g_2<BaseResponseBean<PreTestReportData>> fetchPreTestReport(
    );
}
