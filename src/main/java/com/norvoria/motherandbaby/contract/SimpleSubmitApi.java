package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * 通用表单提交接口。
 */
public interface SimpleSubmitApi {
    /**
     * Posts form fields, and the response body is a plain string.
     */
    b.a.g_2<BaseResponseBean<String>> submitForm(FormBodys formBodys);
}
