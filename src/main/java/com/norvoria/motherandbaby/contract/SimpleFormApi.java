package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Description : 简单表单上传接口
 */
public interface SimpleFormApi {

    /**
     * 新增表单
     * @param formBodys
     * @return
     */
    g_2<BaseResponseBean<String>> submitForm(FormBodys formBodys);

    /**
     * 更新表单
     * @param formBodys
     * @return
     */
    g_2<BaseResponseBean<String>> updateForm(FormBodys formBodys);
}
