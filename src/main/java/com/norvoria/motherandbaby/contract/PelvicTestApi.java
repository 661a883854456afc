/*
 * Declares one submission: a FormBodys body goes in, and an Observable of a wrapped
 * PelvicTestBean, not a bare String, comes back.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

public interface PelvicTestApi {

    /**
     * 提交盆底评估结果
     */
    Observable<BaseResponseBean<PelvicTestBean>> submitPelvicTest(FormBodys formBodys);
}
