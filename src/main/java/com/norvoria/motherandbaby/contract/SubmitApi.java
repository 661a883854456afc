package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * The Qiniu token fetch takes no arguments; the baby update posts a form body.
 */
public interface SubmitApi {

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    io.reactivex.Observable<BaseResponseBean<String>> updateBabies(FormBodys formBodys);
}
