package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;
import java.util.Map;

/**
 * 作品接口服务类
 *
 */
public interface WorkService {
    /**
     * Work lists are queried with a loosely typed parameter map.
     */
    Observable<BaseResponseBean<List<WorkBean>>> getWorks(Map<String, Object> map);

    /**
     * Deletion takes a query map; the reply is a string, not a bean.
     */
    Observable<BaseResponseBean<String>> deleteRecipePieces(Map<String, Object> map);

    /**
     * Praising returns only a string result.
     */
    Observable<BaseResponseBean<String>> updateRecipePraise(FormBodys requestBody);
}
