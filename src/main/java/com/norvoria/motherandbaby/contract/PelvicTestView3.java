package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

/**
 * 盆底测试能力接口
 */
public interface PelvicTestView3 extends BaseView{

    /**
     * Success and failure use two callbacks: the parsed bean comes here, and a message string goes
     * to showError.
     */
    void showPelvicTest(PelvicTestBean testBean);
    void showError(String msg);
}
