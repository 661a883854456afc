package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonArray;

/**
 * Token fetch takes no arguments; mood submit replies with a raw JsonArray.
 */
public interface JsonArrayApi {

    io.reactivex.Observable<BaseResponseBean<String>> getQiniuToken();

    io.reactivex.Observable<BaseResponseBean<JsonArray>> submitJourneyTaskMood(FormBodys formBodys);

}
