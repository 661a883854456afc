/*
 * Single form submission: FormBodys go in, and an Observable of a response carrying only a String
 * payload comes out.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface FormSubmitApi {
    io.reactivex.Observable<BaseResponseBean<String>> submitForm(FormBodys bodys);
}
