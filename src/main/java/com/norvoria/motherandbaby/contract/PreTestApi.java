package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

/**
 * Pre-test API interface.
 * 预测试 API 接口
 */
public interface PreTestApi {

    /**
     * 提交预测试报告
     */
    io.reactivex.Observable<BaseResponseBean<PreTestReportData>> submitPrePregnancyReport(FormBodys body);
}
