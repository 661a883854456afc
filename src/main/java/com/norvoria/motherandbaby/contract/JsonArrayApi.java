package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonArray;

/**
 * Settings fetch takes no arguments; lesson submit replies with a raw JsonArray.
 */
public interface JsonArrayApi {

    b.a.g_2<BaseResponseBean<String>> fetchSettings();

    b.a.g_2<BaseResponseBean<JsonArray>> submitLessons(FormBodys formBodys);

}
