/*
 * Declares a parameterless read of a Province list, typed as ArrayList. It also declares a call
 * that takes an int workWeekNum along with a form and returns an untyped JsonObject.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface ProvinceApi {
    Observable<BaseResponseBean<ArrayList<Province>>> fetchProvinceList();
    Observable<BaseResponseBean<JsonObject>> fetchRegionData(int workWeekNum, FormBodys forms);
}
