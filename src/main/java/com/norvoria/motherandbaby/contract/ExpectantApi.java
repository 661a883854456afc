package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;

import java.util.List;
import java.util.Map;

/**
 * 准妈妈 API。
 */
public interface ExpectantApi {

    /** 查询列表。 */
    io.reactivex.Observable<BaseResponseBean<List<ExpectantBean>>> queryExpectants(Map<String, Object> params);

    /** 提交。 */
    io.reactivex.Observable<BaseResponseBean<JsonObject>> submitExpectant(FormBodys formBodys);

    /** 更新。 */
    io.reactivex.Observable<BaseResponseBean<JsonObject>> updateExpectant(FormBodys formBodys);
}
