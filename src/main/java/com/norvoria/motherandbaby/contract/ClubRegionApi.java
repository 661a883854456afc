/*
 * Two region reads that return lists wrapped in a BaseResponseBean inside an RxJava Observable:
 * the region list takes no arguments, while the city list takes a params map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubCity;
import com.norvoria.motherandbaby.entity.club.ClubRegion;

import java.util.List;
import java.util.Map;

public interface ClubRegionApi {
    io.reactivex.Observable<BaseResponseBean<List<ClubRegion>>> getClubRegions();

    io.reactivex.Observable<BaseResponseBean<List<ClubCity>>> getClubCities(Map<String, Object> params);
}
