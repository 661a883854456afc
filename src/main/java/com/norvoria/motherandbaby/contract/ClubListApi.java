/*
 * Declares one request that returns clubs as a list, with query fields supplied in a map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubBean;

import java.util.List;
import java.util.Map;

/**
 *描 述：俱乐部
 */
public interface ClubListApi {

    io.reactivex.Observable<BaseResponseBean<List<ClubBean>>> getClubs(Map<String, Object> mapParam);
}
