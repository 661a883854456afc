/*
 * Declares one RxJava query that takes a string-keyed parameter map and emits a BaseResponseBean
 * with a ClubService list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubService;

import java.util.List;
import java.util.Map;

public interface ClubServiceApi2 {

    io.reactivex.Observable<BaseResponseBean<List<ClubService>>> getClubServices(Map<String, Object> maps);

}
