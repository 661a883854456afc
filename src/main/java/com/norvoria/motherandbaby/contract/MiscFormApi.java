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
    io.reactivex.Observable<BaseResponseBean<String>> uploadForm(FormBodys body);

    /**
     * 检索值
     */
    io.reactivex.Observable<BaseResponseBean<String>> fetchItems(Map<String, Object> map);


    /**
     * 更新表单
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateForm(FormBodys body);
}
