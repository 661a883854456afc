/*
 * Declares one parameter-map call whose Observable carries a wrapped list of Reading items.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.Reading;

import java.util.List;
import java.util.Map;

public interface ReadingApi {

    io.reactivex.Observable<BaseResponseBean<List<Reading>>> fetchReadings(Map<String,Object> params);

}
