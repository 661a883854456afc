/*
 * Extends BaseView with one callback taking the Gson JsonObject that JsonApi emits.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.google.gson.JsonObject;

public interface JsonView extends BaseView {

    void showJsonResult(JsonObject jsonObject);
}
