/*
 * Request contract whose one call takes a String-keyed Map and emits an Observable
 * BaseResponseBean wrapping an XhXnProblemFeedbackBean list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;

import java.util.List;
import java.util.Map;

/**
 * 新生儿问题反馈网络请求接口
 */
public interface XhXnProblemApi {

    Observable<BaseResponseBean<List<XhXnProblemFeedbackBean>>> getProblemFeedbacks(Map<String, Object> body);
}
