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
    b.a.g_2<BaseResponseBean<List<ExpectantBean>>> queryExpectants(Map<String, Object> params);

    /** 提交。 */
    b.a.g_2<BaseResponseBean<JsonObject>> submitExpectant(FormBodys formBodys);

    /** 更新。 */
    b.a.g_2<BaseResponseBean<JsonObject>> updateExpectant(FormBodys formBodys);
}
