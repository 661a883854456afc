/*
 * Declares one call taking a parameter map and returning an Observable of a wrapped EatBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;

import java.util.List;
import java.util.Map;

public interface EatApi2 {

    io.reactivex.Observable<BaseResponseBean<List<EatBean>>> fetchEatList(Map<String,Object> params);

}
