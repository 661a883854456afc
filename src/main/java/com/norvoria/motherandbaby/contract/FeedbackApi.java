package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * The Qiniu token fetch takes no arguments; feedback is posted as a form body.
 */
public interface FeedbackApi {

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    io.reactivex.Observable<BaseResponseBean<String>> submitFeedback(FormBodys formBodys);

}
