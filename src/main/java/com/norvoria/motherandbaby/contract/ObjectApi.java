/*
 * Declares one form post whose reply payload is typed only as Object, so no field of it is bound
 * at compile time.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

public interface ObjectApi {
    Observable<BaseResponseBean<Object>> submitOvulatoryPeriod(
            FormBodys forms
    );
}
