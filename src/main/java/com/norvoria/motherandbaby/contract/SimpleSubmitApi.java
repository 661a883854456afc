/*
 * One submit call that sends a FormBodys form and emits a wrapped String response.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * 通用表单提交接口。
 */
public interface SimpleSubmitApi {
    io.reactivex.Observable<BaseResponseBean<String>> submitForm(FormBodys formBodys);
}
