package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Adding a baby and submit both post a form and return a String body.
 */
public interface FormApi {

    io.reactivex.Observable<BaseResponseBean<String>> addBaby(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> submitForm(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> fetchStatus();
}
