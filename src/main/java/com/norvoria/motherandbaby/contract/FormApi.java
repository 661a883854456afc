package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Adding and updating babies both send a form and return a String body.
 */
public interface FormApi {

    io.reactivex.Observable<BaseResponseBean<String>> addBaby(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> updateBabies(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();
}
