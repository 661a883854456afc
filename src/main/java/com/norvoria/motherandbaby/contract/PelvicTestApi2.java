package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

import java.util.Map;

/**
 * The test is read with a params map. The solution update is posted as FormBodys and returns only a
 * String payload.
 */
public interface PelvicTestApi2 {
    // 获取知识测试
    io.reactivex.Observable<BaseResponseBean<PelvicTestBean>> getPelvicTest(Map<String, Object> params);
    // 修改盆底肌方案
    io.reactivex.Observable<BaseResponseBean<String>> updatePelvicSolution(FormBodys bodys);
}
