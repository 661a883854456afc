/*
 * Declares one RxJava call that sends a FormBodys body and emits a response with a string payload.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface FormApi3 {

    io.reactivex.Observable<BaseResponseBean<String>> submitForm(FormBodys body);
}
