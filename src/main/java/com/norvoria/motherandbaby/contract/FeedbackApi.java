package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * The Qiniu token fetch takes no arguments; the profile update is posted as a form body.
 */
public interface FeedbackApi {

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    io.reactivex.Observable<BaseResponseBean<String>> updateUserProfile(FormBodys formBodys);

}
