/*
 * View callback that receives one PelvicTestBean result, extending the BaseView contract.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

public interface PelvicTestView2 extends BaseView{
    void showPelvicTestResult(PelvicTestBean mData);
}
