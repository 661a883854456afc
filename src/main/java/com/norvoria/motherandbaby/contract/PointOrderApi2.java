/*
 * Declares two order calls. Submitting a FormBodys yields a raw Gson JsonObject, while querying
 * with a parameter map yields a typed PointProductOrder. Callers of the submit call must read its
 * result by field name.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.Map;

public interface PointOrderApi2 {

    /**
     * 积分商品订单生成
     *
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<JsonObject>> submitPointForm(FormBodys formBodys);

    /**
     * 获取订单数据
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<PointProductOrder>> fetchPointOrder(Map<String, Object> params);

}
