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
    b.a.g_2<BaseResponseBean<PelvicTestBean>> getPelvicTest(Map<String, Object> params);
    // 提交答案
    b.a.g_2<BaseResponseBean<String>> submitPelvicTest(FormBodys bodys);
}
