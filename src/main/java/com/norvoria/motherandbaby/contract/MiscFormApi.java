package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;

import java.util.Map;

/**
 * @ClassName: MiscFormApi
 * @Description 其他表单
 */
public interface MiscFormApi {

    /**
     * 上传表单
     */
    b.a.g_2<BaseResponseBean<String>> uploadForm(FormBodys body);

    /**
     * 检索值
     */
    b.a.g_2<BaseResponseBean<String>> fetchItems(Map<String, Object> map);


    /**
     * 更新表单
     */
    b.a.g_2<BaseResponseBean<String>> updateForm(FormBodys body);
}
