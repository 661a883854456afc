/*
 * Declares one RxJava call sending a FormBodys body whose response payload is a raw Gson
 * JsonObject.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;

public interface JsonApi {

    io.reactivex.Observable<BaseResponseBean<JsonObject>> updateShopReview(FormBodys body);
}
