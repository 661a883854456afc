/*
 * Declares one RxJava query that takes a string-keyed parameter map and emits a BaseResponseBean
 * holding a list of ClubServiceOrder entries.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;
import java.util.Map;

public interface ClubOrderApi3 {

    io.reactivex.Observable<BaseResponseBean<List<ClubServiceOrder>>> getClubServiceOrders(Map<String, Object> maps);

}
