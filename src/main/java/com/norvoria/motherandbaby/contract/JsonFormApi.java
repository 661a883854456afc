/*
 * Declares one form submission whose result is a raw Gson JsonObject inside the wrapper, so
 * callers read its fields by name rather than through an entity.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;

public interface JsonFormApi {

    /**
     * 提交json格式表单
     *
     * @param formBodys
     * @return
     */
    Observable<BaseResponseBean<JsonObject>> submitJsonForm(FormBodys formBodys);

}
