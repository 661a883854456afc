/*
 * Declares one call that takes a parameter map and returns an Observable of a wrapped
 * FetalMoveBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;

import java.util.List;
import java.util.Map;

public interface FetalMoveApi {

    io.reactivex.Observable<BaseResponseBean<List<FetalMoveBean>>> fetchFetalMoves(Map<String,Object> params);

}
