/*
 * Extends BaseView with one callback that receives a single PreTestReportData object for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;

/**
 * 测试报告视图。
 */
public interface PreTestReportView2 extends BaseView {
    void showPreTestReport(PreTestReportData data);
}
