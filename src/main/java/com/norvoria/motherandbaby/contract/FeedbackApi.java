package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Options fetch takes no arguments; feedback is posted as a form body.
 */
public interface FeedbackApi {

    b.a.g_2<BaseResponseBean<String>> fetchFeedbackOptions();

    b.a.g_2<BaseResponseBean<String>> submitFeedback(FormBodys formBodys);

}
