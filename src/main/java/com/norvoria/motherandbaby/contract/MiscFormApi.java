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
     * 提交待产物品
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitParturitionArticles(FormBodys body);

    /**
     * 删除待产物品
     */
    io.reactivex.Observable<BaseResponseBean<String>> deleteParturitionArticles(Map<String, Object> map);


    /**
     * 修改待产物品
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateParturitionArticles(FormBodys body);
}
