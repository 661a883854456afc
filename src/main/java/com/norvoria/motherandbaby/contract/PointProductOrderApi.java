/*
 * Declares two form posts that both reply with an untyped Gson JsonObject, and one map-parameter
 * read that returns a typed PointProductOrder. Every call returns an Observable of
 * BaseResponseBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.Map;

public interface PointProductOrderApi {
    Observable<BaseResponseBean<JsonObject>> submitShopPayment(
            FormBodys forms
    );
    Observable<BaseResponseBean<JsonObject>> confirmShopOrder(
            FormBodys forms
    );
    Observable<BaseResponseBean<PointProductOrder>> fetchPointProductOrder(
            Map<String, Object> map
    );
}
