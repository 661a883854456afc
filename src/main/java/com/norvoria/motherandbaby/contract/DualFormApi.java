/*
 * Two form-submission calls, one updating babies and one adding a baby; each takes FormBodys and
 * emits a BaseResponseBean wrapping a String.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * 两个表单提交接口。
 */
public interface DualFormApi {
    io.reactivex.Observable<BaseResponseBean<String>> updateBabies(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> addBaby(FormBodys formBodys);
}
