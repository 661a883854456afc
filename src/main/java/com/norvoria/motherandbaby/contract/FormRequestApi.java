package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Description : 表单接口
 */
public interface FormRequestApi {

    /**
     * 提交表单
     * @param formBodys
     * @return
     */
    g_2<BaseResponseBean<String>> submitFormRequest(FormBodys formBodys);

    /**
     * All three submit calls share one signature, so swapping one for another still compiles.
     */
    g_2<BaseResponseBean<String>> submitFormRecord(FormBodys formBodys);


    g_2<BaseResponseBean<String>> submitFormData(FormBodys formBodys);
}
