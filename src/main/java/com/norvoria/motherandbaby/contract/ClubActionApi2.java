/*
 * Request contract whose one call takes a String-to-Object parameter map and emits an Observable
 * BaseResponseBean wrapping a ClubAction list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubAction;

import java.util.List;
import java.util.Map;

/**
 * 活动的网络请求接口
 */
public interface ClubActionApi2 {

    Observable<BaseResponseBean<List<ClubAction>>> getClubActions(Map<String, Object> body);
}
