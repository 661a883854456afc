package com.norvoria.motherandbaby.contract;

import b.a.g_2;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;

import java.util.List;
import java.util.Map;

/**
 * 新生状态等网络请求接口
 */
public interface XhXnApi2 {

    /**
     * Takes no body, unlike the other two calls here, and returns a String.
     */
    g_2<BaseResponseBean<String>> loadXhXnStatus();
    g_2<BaseResponseBean<String>> submitXhXnFeedback(FormBodys body);
    /**
     * Feedback reading uses a Map, while submitting uses FormBodys.
     */
    g_2<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhXnFeedbacks(Map<String, Object> body);
}
