package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;

import java.util.Map;

/**
 * The test is read with a params map. Answers are posted as FormBodys and return only a String
 * payload.
 */
public interface PelvicTestApi2 {
    // 获取知识测试
    io.reactivex.Observable<BaseResponseBean<PelvicTestBean>> getPelvicTest(Map<String, Object> params);
    // 提交答案
    io.reactivex.Observable<BaseResponseBean<String>> submitPelvicTest(FormBodys bodys);
}
