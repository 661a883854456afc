/*
 * One view callback that takes a raw Gson JsonObject, the same payload type that JsonObjectApi
 * returns.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.google.gson.JsonObject;

public interface JsonObjectView extends BaseView {
    void showJson(
            JsonObject json
    );
}
