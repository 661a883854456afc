/*
 * Declares one form post whose reply payload is a raw Gson JsonObject, so none of its fields are
 * bound to an entity class.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;

public interface JsonObjectApi {
    Observable<BaseResponseBean<JsonObject>> submitBabyRelationship(
            FormBodys forms
    );
}
