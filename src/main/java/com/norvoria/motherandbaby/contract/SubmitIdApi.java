/*
 * Declares one form post whose reply payload is a boxed Long, which, unlike long, can hold null.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface SubmitIdApi {
    Observable<BaseResponseBean<Long>> getDueDate(
            FormBodys forms
    );
}
