/*
 * Request contract with three calls, each returning an Observable BaseResponseBean. One is a
 * parameterless String token fetch, one is a FormBodys feedback submit that returns a String, and
 * one is a Map-bodied read that returns an XhXnFeedbacksBean list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;

import java.util.List;
import java.util.Map;

/**
 * 新生状态等网络请求接口
 */
public interface XhXnApi2 {

    Observable<BaseResponseBean<String>> getQiniuToken();
    Observable<BaseResponseBean<String>> submitXhXnFeedback(FormBodys body);
    Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhXnFeedbacks(Map<String, Object> body);
}
