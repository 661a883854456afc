package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

/**
 * 盆底测试能力接口
 */
public interface PelvicTestView3 extends BaseView{

    /**
     * The parsed report comes here, and a failed load goes to showErrorView. showError takes the
     * reply of a plan that was enabled; a failed enable goes to showMessage.
     */
    void showPelvicTest(PelvicTestBean testBean);
    void showError(String msg);
}
