package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.Map;

/**
 * Submit and confirm both post forms and return raw JsonObject replies. Only the order fetch is
 * typed.
 */
public interface PointProductOrderApi {
    g_2<BaseResponseBean<JsonObject>> submitOrder(
            FormBodys forms
    );
    g_2<BaseResponseBean<JsonObject>> confirmOrder(
            FormBodys forms
    );
    g_2<BaseResponseBean<PointProductOrder>> fetchPointProductOrder(
            Map<String, Object> map
    );
}
