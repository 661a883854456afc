/*
 * Declares one call that takes a parameter map and returns an Observable of one wrapped
 * XhXnProblemFeedbackBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;

import java.util.Map;

public interface ProblemFeedbackApi {

    io.reactivex.Observable<BaseResponseBean<XhXnProblemFeedbackBean>> fetchProblemFeedback(Map<String, Object> params);

}
